/*
 * Login credentials for JSON: username, password, and a secondary_device flag that defaults to
 * false.
 */
package com.talsatro.base.api.models.auth

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Login(val username: String, val password: String, @Json(name = "secondary_device") val secondaryDevice: Boolean = false)
