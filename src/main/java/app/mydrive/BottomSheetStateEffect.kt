/*
 * Drives a bottom sheet from the view model's stopsTitle flow, expanding or collapsing it to match
 * each value, and ignores any other value.
 */
package app.mydrive

import androidx.compose.material.BottomSheetState
import androidx.compose.material.BottomSheetValue

class BottomSheetStateEffect(
    private val viewModel: MyDriveViewModel,
    private val sheetState: BottomSheetState
) {
    suspend fun run() {
        viewModel.stopsTitle.collect {
            timber.log.Timber.i("Bottom sheet state should change to " + it)
            if (it == BottomSheetValue.Expanded) {
                if (!sheetState.isExpanded) {
                    // Each expand or collapse suspends the collector until the sheet settles.
                    sheetState.expand()
                }
            }
            if (it == BottomSheetValue.Collapsed && sheetState.isExpanded) {
                sheetState.collapse()
            }
        }
    }
}
