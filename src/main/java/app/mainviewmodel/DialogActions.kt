/*
 * Runs one of four actions chosen by kind. Kind 0 hands off to BreakTakenDialogBuilder, 1 rebinds
 * a NavHostController to a new lifecycle owner inside a disposable effect, 2 installs an offline
 * map package, and any other kind fills in a dialog that asks whether to unassign a route. arg and
 * extra are cast to the types each kind needs on every call, so a mismatch throws at invocation,
 * not at construction.
 */
package app.mainviewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import app.admin.ActiveRouteState
import app.api2.formatMinutesSeconds
import app.offlinemaps.ui.OfflineMapPackage
import app.offlinemaps.ui.OfflineMapsViewModel
import app.resources.R
import app.support3.StringResources
import app.ui.compose2.DialogBuilder
import app.ui.compose2.addNegativeAction
import app.ui.compose2.buttons
import app.ui.compose2.addPositiveAction
import app.ui.stops.ManagerRouteEditHandler
import androidx.compose.runtime.DisposableEffectScope
import androidx.navigation.NavHostController
import java.time.Duration
import kotlinx.coroutines.launch

// Shared callback; kind selects which action runs
class DialogActions(
    val kind: Int,
    val arg: Any,
    val extra: Any,
) : (Any) -> Any {
    override fun invoke(p1: Any): Any {
        return when(kind) {
            // p1 is passed on unchanged, and this branch returns whatever BreakTakenDialogBuilder
            // returns.
            0 -> BreakTakenDialogBuilder(arg as Duration, extra as MainViewModel).invoke(p1)
            1 -> {
                val navController = arg as NavHostController
                // p1 must be the DisposableEffectScope, and its onDispose is empty, so leaving the
                // effect does not undo the owner change.
                val owner = extra as LifecycleOwner
                // Moves the controller's lifecycle observer from the previous owner to the new one
                navController.setLifecycleOwner(owner)
                (p1 as DisposableEffectScope).onDispose { }
            }
            2 -> {
                val model = arg as OfflineMapsViewModel
                val mapPackage = extra as OfflineMapPackage
                model.install(mapPackage)
                // The result of install is discarded, so this branch always returns Unit.
                Unit
            }
            else -> {
                // This branch also catches negative kinds and any kind above 2.
                val route = arg as ActiveRouteState
                val handler = extra as ManagerRouteEditHandler
                (p1 as DialogBuilder).apply {
                    title = StringResources.getStringById(R.string.manager_unassign_title)
                    // The format arguments are the driver name followed by the route name.
                    message = StringResources.getStringWithArgs(R.string.manager_unassign_message, route.driverName, route.routeName)
                    buttons {
                        addNegativeAction(R.string.action_cancel) { }
                        // Only Yes calls confirmUnassign, and Cancel runs an empty handler.
                        addPositiveAction(R.string.action_yes) { handler.confirmUnassign(route) }
                    }
                }
                Unit
            }
        }
    }
}
