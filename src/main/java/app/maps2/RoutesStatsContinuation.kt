/*
 * Merges paginated driver stats and current routes into the manager's state, then hands both lists
 * to handleData. A failed driver-stats result goes to stopRepository before the route result is
 * even checked, and a failed route result goes to routeSource; in either failure nothing is
 * stored.
 */
package app.maps2

import app.announcements.ApiResult
import app.announcements.FailedResult
import app.announcements.PaginatedResult
import com.talsatro.base.api.models.CurrentRoutesResponse
import com.talsatro.base.api.models.AlriLioDecimalStatResponse

// Combines route-day stats with the current routes; a failed result is handed back to its repository
suspend fun AllRoutesManager.updateStates(driverStats: PaginatedResult, routeData: PaginatedResult) = when (driverStats) {
    is FailedResult -> stopRepository.value.contentAvailable()
    else -> when (routeData) {
        is FailedResult -> routeSource.value.contentAvailable()
        else -> {
            allDriverStats = ((driverStats as ApiResult).data as AlriLioDecimalStatResponse).results
            allCurrentRoutes = ((routeData as ApiResult).data as CurrentRoutesResponse).results
            // toList passes fresh lists, so handleData does not receive the stored fields
            // themselves.
            handleData(allDriverStats.toList(), allCurrentRoutes.toList())
        }
    }
}
