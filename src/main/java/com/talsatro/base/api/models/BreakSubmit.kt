/*
 * Carries a driver's break for Moshi: driver id, entry type, and start and stop times, with stop
 * sent as end.
 */
package com.talsatro.base.api.models

import androidx.annotation.Keep

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.time.OffsetDateTime

@Keep
@JsonClass(generateAdapter = true)
data class BreakSubmit(
    @Json(name="driver") val driverId: String,
    @Json(name = "entry_type") val entryType: String,
    @Json(name = "start") val start: OffsetDateTime,
    @Json(name = "end") val stop: OffsetDateTime,
)
