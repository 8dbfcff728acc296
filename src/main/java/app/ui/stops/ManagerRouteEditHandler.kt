package app.ui.stops

import analytics.CompositeAnalyticsTracker
import app.admin.ActiveRouteState
import app.announcements.CurrentDayRoutesRepo
import app.api.OkResult
import app.api2.performCall
import app.repo.AvailableRoutesRepo
import app.repo.clearRoute
import com.talsatro.base.config.CoroutineConfig
import com.talsatro.ui.BaseViewModel
import ui.search.SearchableHandlerImpl

/**
 * The manager's route edits: a route's driver is cleared on the server, then today's routes are
 * reloaded so the overview shows the change.
 */
class ManagerRouteEditHandler(
    val viewModel: BaseViewModel,
    val coroutineConfig: CoroutineConfig,
    val availableRoutesRepo: AvailableRoutesRepo,
    val currentRoutesRepo: CurrentDayRoutesRepo,
    val searchHandler: SearchableHandlerImpl,
    val tracker: CompositeAnalyticsTracker,
) {
    fun confirmUnassign(route: ActiveRouteState) {
        coroutineConfig.launchOnIO {
            if (performCall { availableRoutesRepo.clearRoute(route.routeId) } is OkResult) {
                currentRoutesRepo.refresh()
            }
        }
    }
}
