/*
 * Dialog callback that ignores its dialog and asks the view model to show the selected-stops
 * dialog, passing false.
 */
package app.mydrive

import app.ui.compose2.DialogBuilder

class DeselectStopsAction(
    private val `$viewModel`: AbsStopsViewModel,
    private val `$selectedStops`: Set<Long>,
) : (DialogBuilder) -> Unit {
    override fun invoke(dialog: DialogBuilder) =
        `$viewModel`.showSelectedStopsDialog(`$selectedStops`, false)
}
