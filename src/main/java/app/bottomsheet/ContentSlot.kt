package app.bottomsheet

import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable

/**
 * Hands the scaffold's snackbar host state to the caller's slot.
 */
class ContentSlot(
    private val slotContent: @Composable (SnackbarHostState) -> Unit,
    private val state: BottomSheetScaffoldState
) : @Composable () -> Unit {
    @Composable
    override  fun invoke() {
        // The host is read from state at each call, not captured.
        slotContent(state.snackbarHostState)
    }

}
