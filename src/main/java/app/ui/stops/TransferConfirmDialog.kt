package app.ui.stops

import app.resources.R
import app.support3.StringResources
import app.ui.compose2.DialogBuilder
import app.ui.compose2.DialogButtonBuilder
import app.ui.compose2.addNegativeAction
import app.ui.compose2.addPositiveAction
import com.talsatro.base.api.models.AvailableRoute

/**
 * The transfer's confirmation for the stops [state] and the route [data] picked in the routes search
 * (the first commit's SheetDialogContent arity 1, moved here; that merged class stays listed).
 */
class TransferConfirmDialog(
    private val state: List<*>,
    private val data: AvailableRoute,
    private val viewModel: StopSelectionHandlerImpl,
) : (DialogBuilder) -> Unit {
    override fun invoke(value: DialogBuilder) {
                val dialog = value
                dialog.titleRes = R.string.transfer_selected_stops
                val message = R.plurals.transfer_stops_confirmation_message
                // The stop count selects the plural form and is also the first format argument,
                // with the route name second. For 3 stops, the three-stop wording is used.
                val size = (this.state as List<*>).size
                val route = data as AvailableRoute
                dialog.message = StringResources.getQuantityString2(message, arrayOf(size, route.name), size)
                val buttons = ArrayList<DialogButtonBuilder>()
                // Cancel only closes the dialog. Transfer runs TransferStopsAction with the same
                // list and route.
                buttons.addNegativeAction(R.string.action_cancel, {})
                buttons.addPositiveAction(
                    R.string.action_transfer,
                    TransferStopsAction(viewModel as StopSelectionHandlerImpl, this.state as List<*>, data as AvailableRoute)
                )
                dialog.buttons = buttons
    }
}
