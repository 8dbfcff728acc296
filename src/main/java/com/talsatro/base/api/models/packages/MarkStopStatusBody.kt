/*
 * Body for marking a stop's status, carrying a code sent as exception_code, a location and a
 * timestamp; its JSON adapter is generated.
 */
package com.talsatro.base.api.models.packages

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import com.talsatro.base.api.models.PointLocation

import java.time.OffsetDateTime

@JsonClass(generateAdapter = true)
data class MarkStopStatusBody(

    @Json(name = "exception_code")
    val code: String,

    val location: PointLocation,

    val timestamp: OffsetDateTime
)
