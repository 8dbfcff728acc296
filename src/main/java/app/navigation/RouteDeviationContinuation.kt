/*
 * Handles leaving the route: refreshes the requester's online/offline mode, computes a new route
 * from the snapped and raw positions, and applies it on the main dispatcher.
 */
package app.navigation

import app.announcements.PaginatedResult
import app.logging.Logger2 as Logger
import app.navigation.ui.NavLocation
import com.here.sdk.routing.Route
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun TurnByTurnNavigationManager.onRouteDeviation(snapped: NavLocation, raw: NavLocation) {
    routeRequester.updateMode(
        offlineMapManager.hasOfflineMaps(),
        isOffline(),
        navDriverSettings.useOfflineMapsIfNeeded
    )
    val result: PaginatedResult<Route> = routeRequester.calculateRoute(snapped, raw, routeSettings)
    withContext(Dispatchers.Main) {
        applyRerouteResult(result)
    }
    // The deviation counter resets after any reroute attempt, successful or failed.
    navigationHud.routeDeviationCount = 0
    Logger.i("Rerouting: New route set.")
}
