/*
 * Request body for registering a push token, with Kotlin names mapped to snake_case JSON keys;
 * only token has no default.
 */
package com.talsatro.base.api.models

import com.squareup.moshi.Json

data class DriverPushRequest(
    val name: String = "",
    @Json(name = "registration_id") val token: String,
    val active: Boolean = true,
    @Json(name = "cloud_message_type") val type: String = "FCM",
    @Json(name = "application_id") val appId: String = ""
)
