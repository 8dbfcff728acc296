package app.mydrive

import app.ui.compose2.ButtonType
import app.ui.compose2.DialogBuilder
import app.ui.compose2.DialogButtonBuilder
import app.ui.compose2.addDefaultNegativeAction

/**
 * The buttons of the dialog shown when some of the selected stops are already completed
 * (ActionSheetBuilder's kind 0): cancel; the incomplete ones only, offered while the selection
 * holds more ids than completed stops; and every selected stop.
 */
class SelectedStopsButtons(
    private val stops: ArrayList<*>,
    private val selectedStops: Set<Long>,
    private val viewModel: AbsStopsViewModel,
) : (MutableList<DialogButtonBuilder>) -> Unit {
    override fun invoke(buttons: MutableList<DialogButtonBuilder>) {
        buttons.addDefaultNegativeAction(2131886114)
        if (stops.size < selectedStops.size) {
            buttons += DialogButtonBuilder(2131887284, ButtonType.NEUTRAL, IncompleteStopsAction(viewModel, selectedStops))
        }
        buttons += DialogButtonBuilder(2131887281, ButtonType.POSITIVE, DeselectStopsAction(viewModel, selectedStops))
    }
}

/** SheetActionHandler's kind 0: the selected stops dialog again, for the incomplete ones only. */
class IncompleteStopsAction(
    private val viewModel: AbsStopsViewModel,
    private val selectedStops: Set<Long>,
) : (DialogBuilder) -> Unit {
    override fun invoke(dialog: DialogBuilder) =
        viewModel.showSelectedStopsDialog(selectedStops, true)
}

/** ListActionLambda's kind 0: the delete confirmation for every selected stop, completed or not. */
class AllSelectedStopsAction(
    private val viewModel: AbsStopsViewModel,
    private val selectedStops: Set<Long>,
) : (DialogBuilder) -> Unit {
    override fun invoke(dialog: DialogBuilder) =
        viewModel.showDeliveredDialog(selectedStops, false)
}

/** MapActionHandler's kind 0: closes the dialog and deletes the confirmed stops. */
class PersistStopsAction(
    private val viewModel: AbsStopsViewModel,
    private val stopIds: Set<Long>,
) : (DialogBuilder) -> Unit {
    override fun invoke(dialog: DialogBuilder) {
        dialog.showDialog.value = false
        viewModel.persistStops(stopIds)
    }
}
