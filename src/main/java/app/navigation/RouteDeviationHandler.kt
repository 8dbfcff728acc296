package app.navigation

import app.R
import app.navigation.ui.NavLocation
import com.here.sdk.navigation.RouteDeviation
import com.here.sdk.navigation.RouteDeviationListener
import com.here.sdk.navigation.VisualNavigator
import kotlinx.coroutines.launch

/**
 * Internal listener to detect and handle route deviation during turn-by-turn navigation.
 */
internal class RouteDeviationHandler(
    private val visualNavigator: VisualNavigator,
    private val controller: NavigationController,
    private val viewModel: TurnByTurnNavigationManager
) :
    RouteDeviationListener {
    /**
     * Handles route deviation events. Checks if the user has deviated from the planned route
     * and reroutes if necessary.
     *
     * @param deviation Contains details about user's deviation from the planned route.
     */
    override fun onRouteDeviation(deviation: RouteDeviation) {
        // Deviation events are ignored while no route is set.
        val currentRoute = visualNavigator.route

        if (currentRoute != null) {
            // Prefers the map-matched position and falls back to the raw location.
            val currentGeoCoordinates = deviation
                .currentLocation
                .mapMatchedLocation
                ?.coordinates
                ?: deviation.currentLocation.originalLocation.coordinates
            val lastGeoCoordinates = deviation
                .lastLocationOnRoute
                ?.mapMatchedLocation
                ?.coordinates
                ?: deviation.lastLocationOnRoute?.originalLocation?.coordinates

            var distanceInMeters: Int? = null

            if (lastGeoCoordinates != null) {
                // Distance to the last known location on the route
                distanceInMeters = currentGeoCoordinates
                    .distanceTo(lastGeoCoordinates)
                    .toInt()
                timber.log.Timber.i("RouteDeviation in meters is $distanceInMeters")
            } else {
                // No last location on the route is known.
                // In this case the distance to the route's departure place is used.
                timber.log.Timber.i("User might not be following the route.")
                // Fallback reference: the departure of the first section. If it has no
                // coordinates, no distance is computed.
                val sectionDepartureGeoCoords = currentRoute
                    .sections[0]
                    .departurePlace
                    .originalCoordinates
                if (sectionDepartureGeoCoords != null) {
                    distanceInMeters = currentGeoCoordinates
                        .distanceTo(sectionDepartureGeoCoords)
                        .toInt()
                }
            }

            // Without a distance the deviation counter is not incremented.
            if (distanceInMeters == null) {
                // We do nothing. Wait for another event.
                return
            }

            val config = controller.config
            // Counts every event that produced a distance, whether or not it passes the threshold.
            controller.routeDeviationCount++
            val userDeviatedTooOften =
                controller.routeDeviationCount >= config.routeDeviationEventLimit

            // Reroutes only once the event limit is reached and the current distance also exceeds
            // the threshold. The `!!` cannot fail because null returned above.
            if (userDeviatedTooOften && distanceInMeters!! > config.routeDeviationThresholdMeters) {
                // Do only when user deviates more than the configured threshold after enough deviation events.
                // Useful, because GPS can be inaccurate.
                val location = NavLocation(
                    lat = currentGeoCoordinates.latitude,
                    lon = currentGeoCoordinates.longitude,
                    bearing = deviation.currentLocation.mapMatchedLocation?.bearingInDegrees
                )

                // A missing destination shows an error on each qualifying event, and no reroute
                // starts.
                val destination = viewModel.destinationLocation()
                if (destination == null) {
                    val errorMsg = viewModel.context.getString(R.string.errMsgRerouteNullDest)
                    viewModel.showError(errorMsg, "Couldn't find the destination location")
                    return
                }

                // Set before launching, so later events return here until calculateNewRoute has
                // returned.
                if (viewModel.isRerouting) {
                    timber.log.Timber.i("Rerouting is ongoing ...")
                    return
                }
                viewModel.isRerouting = true
                timber.log.Timber.i("Rerouting: Calculating a new route.")

                // Calculating a route may take a while. To avoid to trigger
                // multiple reroutings while one is already ongoing, we check and set if
                // a request is ongoing.
                val dispatcher = viewModel.coroutineConfig.ioDispatcher
                // The route calculation runs on the IO dispatcher of the view model's scope.
                viewModel.coroutineScope.launch(dispatcher) {
                    viewModel.calculateNewRoute(location, destination)
                    viewModel.isRerouting = false
                }
                // else: Wait for another event.
            }
        }
    }
}
