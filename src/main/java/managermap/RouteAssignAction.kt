package managermap

import app.admin.ActiveRouteState
import app.ui.stops.ManagerRouteAssignCoroutine
import app.ui.stops.ManagerRouteEditHandler
import ui.search.DriverDisplay

/**
 * The manager confirmed giving [screen] (a route) to [peekSizeState] (the driver): SheetCallbacks'
 * last kind, moved here. The progress shows while the assignment runs on IO.
 */
class RouteAssignAction(
    private val helper: ManagerRouteEditHandler,
    private val screen: ActiveRouteState,
    private val peekSizeState: DriverDisplay,
) : () -> Unit {
    override fun invoke() {
                (helper as ManagerRouteEditHandler).apply {
                    // The dialog is shown before the IO work is launched, so it is already up
                    // while the assignment runs.
                    viewModel.messageLiveData.value = Pair(true, null)
                    coroutineConfig.launchOnIO(
                        block = ManagerRouteAssignCoroutine(
                            this,
                            screen as ActiveRouteState,
                            peekSizeState as DriverDisplay,
                            null,
                        ),
                    )
                }
    }
}
