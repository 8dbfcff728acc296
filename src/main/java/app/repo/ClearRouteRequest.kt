/*
 * Forwards a route-clearing request for the given route id to the repo's apiService.
 */
package app.repo

internal suspend fun AvailableRoutesRepo.clearRoute(routeId: Long) = apiService.clearRoute(routeId)
