/*
 * Zero-argument action that hides a Material 3 bottom sheet in a coroutine and then resets two
 * shared flags.
 */
package unnamed

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** () -> launches hiding the sheet, then clears the editing and menu-disabled states. */
@OptIn(ExperimentalMaterial3Api::class)
internal class SheetHideAction(
    private val coroutineScope: CoroutineScope,
    private val sheetState: SheetState,
    private val menuDisabledState: MutableState<Boolean>,
    private val editingState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // Returns at once; the work runs in coroutineScope and stops if that scope is cancelled.
        coroutineScope.launch {
            // hide() suspends until the sheet is hidden, so both flags reset only afterwards, and
            // a cancellation during the animation leaves them unchanged.
            sheetState.hide()
            editingState.value = false
            menuDisabledState.value = false
        }
    }
}
