/*
 * Login reply mapped from JSON: user_id and token are required, while driver_id may be null.
 */
package com.talsatro.base.api.models.auth

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoginResponse(
    @Json(name = "user_id") val userId: Long,
    @Json(name = "driver_id") val driverId: Long?,
    val token: String
)
