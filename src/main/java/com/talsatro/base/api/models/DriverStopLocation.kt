/*
 * Pairs a point location with start and end dates and a numeric duration; the annotation asks
 * Moshi to generate its JSON adapter.
 */
package com.talsatro.base.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class DriverStopLocation(
    @Json(name = "location") val location: PointLocation,
    @Json(name = "start") val start: Date,
    @Json(name = "end") val end: Date,
    @Json(name = "duration") val duration: Double
)
