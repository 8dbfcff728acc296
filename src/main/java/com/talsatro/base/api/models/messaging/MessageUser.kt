/*
 * Holds a messaging participant read from JSON, where every field except the id is optional, plus
 * a derived display name.
 */
package com.talsatro.base.api.models.messaging

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class MessageUser(
    @Json(name = "id") val userId: Long,

    @Json(name = "username")
    val username: String = "",

    @Json(name = "first_name")
    val firstName: String = "",

    @Json(name = "last_name")
    val lastName: String = "",

    @Json(name = "email")
    val email: String? = "",

    @Json(name = "last_login")
    val lastLogin: Date? = null
) {
    /**
     * Uses username only when firstName is empty; otherwise lastName follows a space even if
     * empty, so "Ann" and "" give "Ann ".
     */
    val displayName: String
        get() {
            return if (firstName.isEmpty()) {
                username
            } else {
                "$firstName $lastName"
            }
        }
}
