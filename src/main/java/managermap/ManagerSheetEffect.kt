/*
 * Applies sheet-state requests from the view model to a Compose bottom sheet, collecting
 * sheetStateFlow while the caller's coroutine lives and animating only when the sheet isn't
 * already in the requested state.
 */
package managermap

import androidx.compose.material.BottomSheetState
import androidx.compose.material.BottomSheetValue
import timber.log.Timber

class ManagerSheetEffect(
  private val viewModel: ManagerMapViewModel,
  private val sheetState: BottomSheetState
) {
  suspend fun run() {
    viewModel.sheetStateFlow.collect { state ->
      Timber.i("Bottom sheet state should change to $state")
      when (state) {
        BottomSheetValue.Collapsed -> {
          if (sheetState.isExpanded) {
            sheetState.collapse()
          }
        }
        BottomSheetValue.Expanded -> {
          if (!sheetState.isExpanded) {
            sheetState.expand()
          }
        }
      }
    }
  }
}
