/*
 * Wraps the router's callback-based route calculation in a suspending call returning a paginated
 * result.
 */
package app.navigation

import app.announcements.PaginatedResult
import com.here.sdk.routing.CarOptions
import com.here.sdk.routing.Route
import com.here.sdk.routing.Waypoint
import kotlin.coroutines.suspendCoroutine

internal suspend fun RouteCalculator.calculateRouteOnce(
    waypoints: List<Waypoint>,
    options: CarOptions
): PaginatedResult<Route> = suspendCoroutine { cont ->
    val router = if (mode == RouteCalculator.Mode.ONLINE) onlineRouter else offlineRouter
    // The coroutine stays suspended until the callback holding cont resumes it; any mode other
    // than ONLINE uses the offline router.
    router.calculateRoute(waypoints, options, RouteCalculationResult(cont))
}
