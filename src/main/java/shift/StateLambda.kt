/*
 * Runs one of three actions chosen by kind and returns a result. Kind 0 calls the target with a
 * shift item and kind 1 toggles the announcements drawer, both returning Unit. Any other kind asks
 * the bottom sheet to collapse.
 */
package shift

import announcements.toggleAnnouncementsDrawer
import app.bottomsheet.BottomSheetState
import bottomsheet.BottomSheetValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class StateLambda(val kind: Int, val state: Any, val arg: Any) : () -> Any {
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                (state as (WorkedShiftDialogDataItem) -> Unit)(arg as WorkedShiftDialogDataItem)
                return Unit
            }
            1 -> {
                toggleAnnouncementsDrawer(state as C0.f1_2, arg as CoroutineScope)
                return Unit
            }
            else -> {
                val sheetState = state as BottomSheetState
                val scope = arg as CoroutineScope
                // The collapse is launched in the scope only if the sheet's draggable state
                // accepts Collapsed, yet true is returned either way.
                if (sheetState.anchoredDraggableState.confirmValueChange(BottomSheetValue.Collapsed)) {
                    scope.launch {
                        sheetState.collapse()
                    }
                }
                return true
            }
        }
    }
}
