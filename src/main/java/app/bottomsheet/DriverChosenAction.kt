package app.bottomsheet

import app.admin.ActiveRouteState
import app.ui.compose2.createDialogState
import app.ui.stops.ManagerAssignDialogBuilder
import app.ui.stops.ManagerRouteEditHandler
import ui.search.DriverDisplay

/**
 * The driver the manager picked in the drivers search for [route] (BottomSheetDispatch's kind 3,
 * moved here): asks to confirm the assignment.
 */
class DriverChosenAction(private val manager: ManagerRouteEditHandler, private val route: ActiveRouteState) : (Any?) -> Unit {
    override fun invoke(p: Any?) {
                val newDriver = p
                val tracker = manager.tracker
                tracker.logEvent("manager_assigned_route")
                // Only a DriverDisplay opens the assignment dialog; any other value just logs the
                // first event.
                if (newDriver is DriverDisplay) {
                    tracker.logEvent("manager_unassigned_route")
                    val vm = manager.viewModel
                    val dialog = createDialogState(ManagerAssignDialogBuilder(newDriver, route, manager))
                    // Replaces the current dialog state of the view model with the new dialog.
                    vm.progressState.value = dialog
                }
    }
}
