package app.navigation.ui

import com.talsatro.base.api.models.preferences.NavOptimizationMode

/**
 * Immutable snapshot of navigation route settings.
 *
 * @property isAvoidTollRoads Whether to avoid toll roads.
 * @property isAvoidHighways Whether to avoid highways/expressways.
 * @property isAvoidDirtRoads Whether to avoid dirt/unpaved roads.
 * @property isAvoidTunnels Whether to avoid tunnels.
 * @property isAvoidUTurns Whether to avoid U-turns.
 * @property optimizationMode The route optimization mode.
 */
data class RouteSettings(
    val isAvoidTollRoads: Boolean = false,
    val isAvoidHighways: Boolean = false,
    val isAvoidDirtRoads: Boolean = false,
    val isAvoidTunnels: Boolean = false,
    val isAvoidUTurns: Boolean = false,
    val optimizationMode: NavOptimizationMode = NavOptimizationMode.FASTEST
)
