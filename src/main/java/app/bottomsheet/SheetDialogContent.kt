package app.bottomsheet

import androidx.compose.material.BottomSheetValue
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.ui.unit.Density
import app.resources.R
import app.text.TextResources
import app.ui.compose2.DialogBuilder
import app.ui.compose2.DialogButtonBuilder
import app.ui.compose2.addNegativeAction
import app.ui.compose2.addPositiveAction
import app.ui.stops.StopSelectionHandlerImpl
import app.ui.stops.TransferStopsAction
import com.talsatro.base.api.models.AvailableRoute

/**
 * For arity 0, state is a Density, data an AnimationSpec and viewModel the confirm callback.
 * Otherwise state is the selected stop list, data the target route and viewModel the stop
 * selection handler.
 */
class SheetDialogContent(
    private val state: Any,
    private val data: Any,
    private val viewModel: Any,
    private val arity: Int
) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? =
        when (arity) {
            0 -> {
                // This branch rebuilds a BottomSheetState from a saved BottomSheetValue and sets
                // its density at once, so its thresholds work before any SideEffect.
                val state = value as BottomSheetValue
                val density = this.state as Density
                val animationSpec = data as AnimationSpec<Float>
                val confirmStateChange = viewModel as Function1<BottomSheetValue, Boolean>
                BottomSheetState(state, animationSpec, confirmStateChange).apply {
                    this.density = density
                }
            }
            else -> {
                val dialog = value as DialogBuilder
                dialog.title = R.string.transfer_selected_stops
                val message = R.plurals.transfer_stops_confirmation_message
                // The stop count selects the plural form and is also the first format argument,
                // with the route name second. For 3 stops, the three-stop wording is used.
                val size = (this.state as List<*>).size
                val route = data as AvailableRoute
                dialog.message = TextResources.getQuantityString(message, arrayOf(size, route.name), size)
                val buttons = ArrayList<DialogButtonBuilder>()
                // Cancel only closes the dialog. Transfer runs TransferStopsAction with the same
                // list and route.
                addNegativeAction(R.string.action_cancel, {}, buttons)
                addPositiveAction(
                    R.string.action_transfer,
                    TransferStopsAction(viewModel as StopSelectionHandlerImpl, this.state as List<*>, data as AvailableRoute),
                    buttons
                )
                dialog.buttons = buttons
                Unit
            }
        }
}
