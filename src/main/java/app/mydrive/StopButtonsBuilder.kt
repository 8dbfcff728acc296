/*
 * Fills the button list for the stop-deletion dialog: cancel first, then an optional select-all,
 * then delete-selected. Both action buttons act on viewModel with selectedStops.
 */
package app.mydrive

import app.ui.compose2.ButtonType
import app.ui.compose2.DialogButtonBuilder
import app.ui.compose2.addDefaultNegativeAction
import com.talsatro.base.api.models.Stop

internal class StopButtonsBuilder(
  private val stops: ArrayList<Stop>,
  private val selectedStops: Set<Long>,
  private val viewModel: AbsStopsViewModel
) : Function1<MutableList<DialogButtonBuilder>, Unit> {
  override fun invoke(buttons: MutableList<DialogButtonBuilder>) {
    buttons.addDefaultNegativeAction(
      R.string.cancel
    )
    if (stops.size < selectedStops.size) {
      buttons += DialogButtonBuilder(
        R.string.select_all,
        ButtonType.NEUTRAL,
        SelectStopsAction(viewModel, selectedStops)
      )
    }
    // This is added last, so it follows cancel and any select-all in list order.
    buttons += DialogButtonBuilder(
      R.string.delete_selected_stops,
      ButtonType.POSITIVE,
      AllSelectedStopsAction(viewModel, selectedStops)
    )
  }
}
