package com.talsatro.base.api.models

import com.squareup.moshi.Json
import java.time.LocalDate
import java.time.LocalTime

/**
 * These are all optional as they might not be defined.
 */
data class ScheduledPickup(

    @Json(name = "day")
    val day: LocalDate?,

    @Json(name = "window_start")
    val windowStart: LocalTime?,

    @Json(name = "window_end")
    val windowEnd: LocalTime?
)
