package app.navigation

import com.here.sdk.navigation.JunctionViewLaneAssistance
import com.here.sdk.navigation.ManeuverViewLaneAssistance
import com.here.sdk.navigation.NavigableLocation
import com.here.sdk.navigation.RouteDeviation
import com.here.sdk.navigation.RouteProgress
import com.here.sdk.navigation.SpeedLimit
import com.here.sdk.navigation.VisualNavigator
import com.talsatro.base.config.HEREConfig

/*
 * The navigator's listeners as the navigation manager registers them: each hands the update to its
 * handler with the controller that keeps the guidance counters.
 */

internal val NavigationController.hereConfig: HEREConfig
    get() = config

/** The driver's speed in mph (rounded), shown next to the speed limit; -1 while unknown. */
internal fun NavigationController.handleNavigableLocation(
    manager: TurnByTurnNavigationManager,
    location: NavigableLocation
) {
    val metersPerSecond = location.originalLocation.speedInMetersPerSecond
    val speed = if (metersPerSecond == null) -1 else Math.round(metersPerSecond * 2.23694).toInt()
    manager.uiState.value = manager.currentUiState().copy(speed = speed)
}

internal fun NavigationController.handleRouteProgress(
    manager: TurnByTurnNavigationManager,
    navigator: VisualNavigator,
    koinAccess: KoinAccess,
    progress: RouteProgress
) = RouteProgressHandler(this, manager, navigator, koinAccess).onRouteProgressUpdated(progress)

internal fun NavigationController.handleRouteDeviation(
    navigator: VisualNavigator,
    manager: TurnByTurnNavigationManager,
    deviation: RouteDeviation
) = RouteDeviationHandler(navigator, this, manager).onRouteDeviation(deviation)

internal fun NavigationController.handleSpeedLimit(manager: TurnByTurnNavigationManager, speedLimit: SpeedLimit) =
    SpeedLimitHandler(this, manager).onSpeedLimitUpdated(speedLimit)

internal fun NavigationController.handleJunctionViewLaneAssistance(
    manager: TurnByTurnNavigationManager,
    laneAssistance: JunctionViewLaneAssistance
) = LaneAssistanceHandler(this, manager).onLaneAssistanceUpdated(laneAssistance)

/**
 * The lanes for the next maneuver are kept as next-maneuver assistance (shown again once a complex
 * junction is passed) and shown; an empty list clears them.
 */
internal fun NavigationController.handleManeuverViewLaneAssistance(
    manager: TurnByTurnNavigationManager,
    laneAssistance: ManeuverViewLaneAssistance
) {
    val lanes = laneAssistance.lanesForNextManeuver
    if (lanes.isNotEmpty()) {
        NavigationController.logLaneRecommendations(lanes)
        nextManeuverAssistance = toLaneInfoList(lanes, isNextManeuverAssistance = true)
        maneuverAssistanceActive = true
    } else {
        nextManeuverAssistance = emptyList()
        maneuverAssistanceActive = false
    }
    manager.updateLaneRecommendations(nextManeuverAssistance)
}
