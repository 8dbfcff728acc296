package com.talsatro.base.config

import Yb.q_2

/**
 * Every field has a default, so a no-argument instance is valid.
 */
data class DashboardConfig(
    @q_2(name = "upcoming_commits_to_show")
    val upComingCommitsToShow: Int = 3,
    @q_2(name = "show_next_stop")
    val showNextStop: Boolean = true,
    @q_2(name = "show_optimize_route")
    val showOptimizedRoute: Boolean = true,
    @q_2(name = "optimize_route_timer")
    val optimizeRouteTimer: Long = 0L,
)
