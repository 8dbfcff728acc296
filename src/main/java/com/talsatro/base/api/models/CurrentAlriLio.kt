/*
 * Response model carrying a single route id, read from the JSON key id.
 */
package com.talsatro.base.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CurrentAlriLio(
    @Json(name = "id") val routeId: Long
)
