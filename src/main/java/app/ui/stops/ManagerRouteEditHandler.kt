package app.ui.stops

import analytics.CompositeAnalyticsTracker
import app.admin.ActiveRouteState
import app.announcements.CurrentDayRoutesRepo
import app.api.OkResult
import app.api2.performCall
import app.repo.AvailableRoutesRepo
import app.repo.clearRoute
import app.bottomsheet.DriverChosenAction
import app.mainviewmodel.DialogActions
import app.ui.compose2.createDialogState
import com.talsatro.base.config.CoroutineConfig
import com.talsatro.ui.BaseViewModel
import ui.search.SearchableHandlerImpl

/**
 * The manager's route edits: a route gets the driver picked in the drivers search, or its driver
 * is cleared on the server; then today's routes are reloaded so the overview shows the change.
 */
class ManagerRouteEditHandler(
    val viewModel: BaseViewModel,
    val coroutineConfig: CoroutineConfig,
    val availableRoutesRepo: AvailableRoutesRepo,
    val currentRoutesRepo: CurrentDayRoutesRepo,
    val searchHandler: SearchableHandlerImpl,
    val tracker: CompositeAnalyticsTracker,
) {
    /** Opens the drivers search; the driver picked is offered for [route] (DriverChosenAction). */
    fun assignDriver(route: ActiveRouteState) {
        searchHandler.showSearch(DriverChosenAction(this, route))
    }

    /** Asks to confirm clearing [route]'s driver (DialogActions' unassign kind). */
    fun unassignDriver(route: ActiveRouteState) {
        viewModel.progressState.value = createDialogState { DialogActions(3, route, this@ManagerRouteEditHandler).invoke(this) }
    }

    fun confirmUnassign(route: ActiveRouteState) {
        coroutineConfig.launchOnIO {
            if (performCall { availableRoutesRepo.clearRoute(route.routeId) } is OkResult) {
                currentRoutesRepo.refresh()
            }
        }
    }
}
