package app.ui.stops

import app.admin.ActiveRouteState
import app.api.OkResult
import app.api2.performCall
import app.repo.AssignRouteCall2
import kotlinx.coroutines.CoroutineScope
import ui.search.DriverDisplay

/**
 * Gives [route] to [driver] on the server (POST routes/{id}/assign_driver/, [override] as its
 * override flag), then reloads today's routes so the overview and the route details show the new
 * driver. The progress that RouteAssignAction showed ends either way.
 */
class ManagerRouteAssignCoroutine(
    private val handler: ManagerRouteEditHandler,
    private val route: ActiveRouteState,
    private val driver: DriverDisplay,
    private val override: Boolean?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val call = AssignRouteCall2(handler.availableRoutesRepo.apiService, route.routeId, driver.driverId, override)
        if (performCall { call() } is OkResult) {
            handler.currentRoutesRepo.refresh()
        }
        handler.viewModel.messageLiveData.postValue(false to null)
    }
}
