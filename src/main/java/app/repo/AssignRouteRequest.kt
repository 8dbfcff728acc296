package app.repo

import app.api2.apiCall
import com.talsatro.base.api.models.AvailableRoute

/**
 * Assigns [route] to the logged-in driver (POST routes/{id}/assign_driver/). A true [override]
 * takes the route from a driver who already has it; otherwise such a route answers with
 * RouteAlreadyAssignedError in the response.
 */
suspend fun AvailableRoutesRepo.assign(route: AvailableRoute, override: Boolean?) =
    apiCall { AssignRouteCall(this, route, override)() }
