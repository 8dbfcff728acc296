package app.navigation

import app.announcements.PaginatedResult
import app.api.NavApiError
import app.navigation.ui.NavLocation
import app.navigation.ui.RouteSettings
import com.here.sdk.core.GeoCoordinates
import com.here.sdk.routing.CarOptions
import com.here.sdk.routing.OfflineRoutingEngine
import com.here.sdk.routing.OptimizationMode
import com.here.sdk.routing.RoadFeatures
import com.here.sdk.routing.Route
import com.here.sdk.routing.RoutingEngine
import com.here.sdk.routing.Waypoint
import com.talsatro.base.api.models.preferences.NavOptimizationMode

/**
 * Calculates the car route between two locations with the route settings the driver chose, on the
 * online routing engine or, while offline with offline maps allowed and installed, on the offline
 * one.
 */
class RouteCalculator {
    enum class Mode { ONLINE, OFFLINE }

    /** No route between the two points; the message names the routing error. */
    class NotFound(message: String) : NavApiError(Exception(message))

    /** The routing service could not be reached or refused the request. */
    class ServerFailure(exception: Exception) : NavApiError(exception)

    class Failure(exception: Exception) : NavApiError(exception)

    class Unknown(exception: Exception) : NavApiError(exception)

    var mode = Mode.ONLINE
        private set

    val onlineRouter: RoutingEngine by lazy { RoutingEngine() }

    val offlineRouter: OfflineRoutingEngine by lazy { OfflineRoutingEngine() }

    fun updateMode(hasOfflineMaps: Boolean, isOffline: Boolean, useOfflineMapsIfNeeded: Boolean) {
        mode = if (isOffline && hasOfflineMaps && useOfflineMapsIfNeeded) Mode.OFFLINE else Mode.ONLINE
    }

    /** The first route found, or the failure. */
    suspend fun calculateRoute(start: NavLocation, destination: NavLocation, settings: RouteSettings): PaginatedResult<Route> =
        calculateRouteOnce(listOf(start.toWaypoint(), destination.toWaypoint()), settings.toCarOptions())

    private fun NavLocation.toWaypoint() = Waypoint(GeoCoordinates(lat, lon)).also {
        it.headingInDegrees = bearing
    }

    private fun RouteSettings.toCarOptions() = CarOptions().also { options ->
        options.routeOptions.optimizationMode = when (optimizationMode) {
            NavOptimizationMode.FASTEST -> OptimizationMode.FASTEST
            NavOptimizationMode.SHORTEST -> OptimizationMode.SHORTEST
        }
        val avoid = options.avoidanceOptions.roadFeatures
        if (isAvoidTollRoads) avoid.add(RoadFeatures.TOLL_ROAD)
        if (isAvoidHighways) avoid.add(RoadFeatures.CONTROLLED_ACCESS_HIGHWAY)
        if (isAvoidDirtRoads) avoid.add(RoadFeatures.DIRT_ROAD)
        if (isAvoidTunnels) avoid.add(RoadFeatures.TUNNEL)
        if (isAvoidUTurns) avoid.add(RoadFeatures.U_TURNS)
    }
}
