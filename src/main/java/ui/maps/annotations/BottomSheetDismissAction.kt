/*
 * A back action that collapses an expanded bottom sheet unless keepOpen is set, and otherwise
 * passes the back press on to the view model with false.
 */
package ui.maps.annotations

import androidx.compose.material.BottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class BottomSheetDismissAction(
    private val bottomSheetState: BottomSheetState,
    private val keepOpen: Boolean,
    private val coroutineScope: CoroutineScope,
    private val viewModel: EditAnnotationViewModel,
) : Function0<kotlin.Unit> {

    override fun invoke() {
        // With keepOpen true the sheet is never collapsed here, and a collapsed sheet always goes
        // to handleBackPress.
        if (bottomSheetState.isExpanded && !keepOpen) {
            coroutineScope.launch {
                bottomSheetState.collapse()
            }
        } else {
            viewModel.handleBackPress(false)
        }
    }
}
