/*
 * Moshi-serialized body pairing a driver id with time entries and an optional note that defaults
 * to null.
 */
package com.talsatro.base.api.models.schedule

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DriverTimeOffRequest(
    val driver: Long,
    @Json(name = "driver_time_entries") val entries: List<TimeEntry>,
    @Json(name = "driver_note") val driverNote: String? = null
)
