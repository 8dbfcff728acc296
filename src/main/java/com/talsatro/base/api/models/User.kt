/*
 * Holds a user as the API returns it, with @Json mapping snake_case keys to the properties;
 * getInfoForFeedback builds a one-line description.
 */
package com.talsatro.base.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class User(
    @Json(name = "id") val userId: Long,
    @Json(name = "username") val username: String,
    @Json(name = "first_name") val firstName: String,
    @Json(name = "last_name") val lastName: String,
    @Json(name = "email") val email: String?,
    @Json(name = "last_login") val lastLogin: Date?
) {
    /**
     * Joins first and last name, and appends the email only when it is non-null, e.g. "A B" with
     * email "a@b" gives "A B email: a@b".
     */
    fun getInfoForFeedback(): String {
        val firstLast = "$firstName $lastName"
        return email?.let { "$firstLast email: $it" } ?: firstLast
    }
}
