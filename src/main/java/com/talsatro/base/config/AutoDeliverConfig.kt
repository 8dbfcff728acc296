package com.talsatro.base.config

import Yb.q_2
import java.time.Duration

/**
 * Each field falls back to its default when not supplied, so auto-deliver stays off unless enabled
 * is set.
 */
data class AutoDeliverConfig(
    @q_2(name = "enabled")
    val enabled: Boolean = false,
    @q_2(name = "interval")
    val interval: Int = 20, // in seconds
    @q_2(name = "interval_enabled")
    val intervalEnabled: Boolean = true,
    @q_2(name = "radius")
    val radius: Double = 100.0,
    @q_2(name = "inclusion_radius")
    val inclusionRadius: Double = 40.0,
    @q_2(name = "show_radius")
    val showRadius: Boolean = true,
    @q_2(name = "show_inclusion_radius")
    val showInclusionRadius: Boolean = true,
) {
    /**
     * Interval is whole seconds, so the default of 20 becomes a 20-second Duration.
     */
    val intervalSeconds: Duration
        get() = Duration.ofSeconds(interval.toLong())
}
