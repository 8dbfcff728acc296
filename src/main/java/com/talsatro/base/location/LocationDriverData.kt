/*
 * Holds one timestamped location fix for a driver, together with its speed and speeding details.
 * Moshi maps it to JSON, and several properties use other keys, such as gci and route_day.
 */
package com.talsatro.base.location

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.OffsetDateTime

/**
 * The adapter requires the six parameters that have no default, while stopped, the nullable
 * fields, isSpeeding and synced may be absent from the JSON.
 */
@JsonClass(generateAdapter = true)
data class LocationDriverData(
    @Json(name = "gci")
    val appUUID: String,

    val driverId: Long,

    @Json(name = "route_day")
    val alriLioId: Long,

    val dt: OffsetDateTime,

    val lat: Double,

    val lon: Double,

    val stopped: Boolean = false,

    @Json(name = "horizontal_accuracy")
    val horizontalAccuracy: Double? = null,

    val speed: Double? = null,

    @Json(name = "speed_limit")
    val speedLimit: Int? = null,

    @Json(name = "is_speeding")
    val isSpeeding: Boolean = false, // If driver was speeding

    @Json(name = "speed_limit_error")
    val speedLimitError: String? = null, // Speed limit error msg

    val synced: Boolean = false
)
