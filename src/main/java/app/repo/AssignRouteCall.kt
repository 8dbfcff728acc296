/*
 * Packages one route-assignment request as an invocable object.
 */
package app.repo

import com.talsatro.base.api.models.AssignRouteSubmit
import com.talsatro.base.api.models.AvailableRoute

class AssignRouteCall(
    private val repo: AvailableRoutesRepo,
    private val route: AvailableRoute,
    private val force: Boolean?
) {
    /**
     * The driver id is read from storage when invoked, not at construction.
     */
    suspend operator fun invoke() = repo.apiService.assignRoute(
        route.id,
        AssignRouteSubmit(repo.storage.driverId),
        force
    )
}
