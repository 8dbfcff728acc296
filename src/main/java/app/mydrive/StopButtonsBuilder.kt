package app.mydrive

import app.admin.ItemLambdaSelector
import app.ui.compose2.DialogButtonBuilder
import app.ui.compose2.addNegativeAction
import app.ui.compose2.addNeutralAction
import app.ui.compose2.addPositiveAction
import app.ui.stops.StopDisplay

internal class StopButtonsBuilder(
  private val stops: ArrayList<StopDisplay>,
  private val selectedStops: Set<StopDisplay>,
  private val viewModel: AbsStopsViewModel
) : Function1<MutableList<DialogButtonBuilder>, Unit> {
  /**
   * Buttons are appended in this order: cancel, an optional select-all, then delete.
   */
  override fun invoke(buttons: MutableList<DialogButtonBuilder>) {
    addNegativeAction(
      R.string.cancel,
      ItemLambdaSelector(2),
      buttons
    )
    if (stops.size < selectedStops.size) {
      addNeutralAction(
        R.string.select_all,
        SelectStopsAction(viewModel = viewModel, selectedStops = selectedStops),
        buttons
      )
    }
    // The delete action acts on selectedStops as captured when this builder was made.
    addPositiveAction(
      R.string.delete_selected_stops,
      ListActionLambda(0, viewModel, selectedStops),
      buttons
    )
  }
}
