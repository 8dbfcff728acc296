/*
 * Carries one message from one user to another for a customer, with snake_case JSON keys for the
 * users.
 */
package com.talsatro.base.api.models.messaging

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SendMessageBody(
    val customerId: Long,
    @Json(name = "from_user") val fromUserId: Long,
    @Json(name = "to_user") val toUserId: Long,
    val body: String
)
