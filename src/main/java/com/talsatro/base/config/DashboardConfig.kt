/*
 * Holds dashboard settings that Moshi maps from snake_case JSON keys, defaulting to three upcoming
 * commits, both toggles on and a zero timer.
 */
package com.talsatro.base.config

import com.squareup.moshi.Json

data class DashboardConfig(
    @Json(name = "upcoming_commits_to_show")
    val upComingCommitsToShow: Int = 3,
    @Json(name = "show_next_stop")
    val showNextStop: Boolean = true,
    @Json(name = "show_optimize_route")
    val showOptimizedRoute: Boolean = true,
    @Json(name = "optimize_route_timer")
    val optimizeRouteTimer: Long = 0L,
)
