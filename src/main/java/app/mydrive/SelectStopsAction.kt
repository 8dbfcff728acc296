/*
 * Dialog callback that ignores its dialog and asks the view model to show the delivered dialog for
 * the selected stops, passing true.
 */
package app.mydrive

import app.ui.compose2.DialogBuilder

class SelectStopsAction(
    private val `$viewModel`: AbsStopsViewModel,
    private val `$selectedStops`: Set<Long>,
) : (DialogBuilder) -> Unit {
    override fun invoke(dialog: DialogBuilder) =
        `$viewModel`.showDeliveredDialog(`$selectedStops`, true)
}
