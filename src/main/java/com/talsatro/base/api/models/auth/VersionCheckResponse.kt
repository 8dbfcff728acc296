/*
 * Holds the server's version-check reply; login stays allowed and the message null when the JSON
 * omits them.
 */
package com.talsatro.base.api.models.auth

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VersionCheckResponse(
    @Json(name = "login_allowed") val loginAllowed: Boolean = true,
    @Json(name = "login_message") val loginMessage: String? = null
) {}
