/*
 * Holds auto-deliver settings that Moshi maps from the snake_case JSON keys named in each @Json
 * annotation, with Kotlin defaults for every field when built without arguments.
 */
package com.talsatro.base.config

import com.squareup.moshi.Json
import java.time.Duration

data class AutoDeliverConfig(
    @Json(name = "enabled")
    val enabled: Boolean = false,
    @Json(name = "interval")
    val interval: Int = 20, // in seconds
    @Json(name = "interval_enabled")
    val intervalEnabled: Boolean = true,
    @Json(name = "radius")
    val radius: Double = 100.0,
    @Json(name = "inclusion_radius")
    val inclusionRadius: Double = 40.0,
    @Json(name = "show_radius")
    val showRadius: Boolean = true,
    @Json(name = "show_inclusion_radius")
    val showInclusionRadius: Boolean = true,
) {
    /**
     * Converts interval, a count of seconds, to a Duration, so the default 20 becomes twenty
     * seconds.
     */
    val intervalSeconds: Duration
        get() = Duration.ofSeconds(interval.toLong())
}
