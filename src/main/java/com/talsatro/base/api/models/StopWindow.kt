/*
 * Holds a stop's time window and colour as raw strings, parsing them into LocalTime and a colour
 * int once, at construction.
 */
package com.talsatro.base.api.models

import android.graphics.Color
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.LocalTime

@JsonClass(generateAdapter = true)
data class StopWindow(
    val id: Long,
    @Json(name = "stop") val stopId: Long,
    @Json(name = "window_start") val start: String? = null,
    @Json(name = "window_end") val end: String? = null,
    @Json(name = "color") val colorHex: String? = null,
) {

    /**
     * A malformed time string throws here, so deserialization fails.
     */
    val windowStart: LocalTime? = start?.run { LocalTime.parse(this) }

    val windowEnd: LocalTime? = end?.run { LocalTime.parse(this) }

    /**
     * An unrecognised colour string also throws during construction.
     */
    val windowColor: Int? = colorHex?.run { Color.parseColor(this) }
}
