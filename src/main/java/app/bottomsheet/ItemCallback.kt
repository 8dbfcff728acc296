/*
 * Handles a one-argument callback according to an integer kind. Kind 0 records whether laid-out
 * text overflows, kind 1 forwards the text as stop instructions, and kind 2 recalculates the
 * route. Every other kind builds a confirmation dialog for selecting a route. Target and argument
 * are cast per kind, so a mismatched pair fails with a cast error.
 */
package app.bottomsheet

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextLayoutResult
import com.talsatro.android.R
import com.talsatro.android.ui.route.RouteSelectorViewModel
import com.talsatro.base.api.models.AvailableRoute
import app.map3.MapViewFactory
import app.navigation.TurnByTurnNavigationManager
import app.mydrive.StopField
import app.ui.compose2.DialogBuilder
import app.ui.compose2.DialogButtonBuilder
import app.logging.Logger2

    class ItemCallback(
        private val target: Any?,
        private val kind: Int
    ) : Function1<Any?, Unit> {

        override fun invoke(arg: Any?) {
            when (kind) {
                0 -> {
                    val layoutResult = arg as TextLayoutResult
                    @Suppress("UNCHECKED_CAST")
                    val isOverflow = target as MutableState<Boolean>
                    // hasVisualOverflow is true when the text exceeds its bounds in either
                    // direction, and the state mirrors it on every layout pass.
                    isOverflow.value = layoutResult.hasVisualOverflow
                }
                1 -> {
                    val msg = arg as String
                    // The text is always reported under STOP_INSTRUCTIONS, whatever field the
                    // caller edits.
                    val field = StopField.STOP_INSTRUCTIONS
                    @Suppress("UNCHECKED_CAST")
                    (target as (StopField, String) -> Unit)(field, msg)
                }
                2 -> {
                    // The argument is ignored in this branch; only the target manager is used.
                    val manager = target as TurnByTurnNavigationManager
                    Logger2.i("Recalculate route called")
                    manager.recalculateRoute()
                }
                else -> {
                    val route = arg as AvailableRoute
                    val vm = target as RouteSelectorViewModel
                    val title = vm.context.getString(R.string.select_route)
                    // A route with no terminal still gets a message, with an empty string in place
                    // of the terminal name.
                    val message = vm.context.getString(
                        R.string.are_you_sure_you_want_to_select_route_to,
                        route.name,
                        route.terminal?.terminalName ?: ""
                    )
                    // Cancel has no press handler; only Yes acts, by invoking a MapViewFactory
                    // built with kind 1, the view model and the route.
                    val buttons = listOf(
                        DialogButtonBuilder(
                            textRes = R.string.cancel
                        ),
                        DialogButtonBuilder(
                            textRes = R.string.yes,
                            onPress = { MapViewFactory(1, vm, route)(it) }
                        )
                    )
                    val builder = DialogBuilder(
                        title = title,
                        message = message,
                        buttons = buttons
                    )
                    // The dialog is handed to the view model by storing it in progressState,
                    // replacing whatever value was there.
                    vm.progressState.value = builder
                }
            }
        }
    }
