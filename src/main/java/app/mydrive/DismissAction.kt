/*
 * Back-press handler that collapses the expanded stop draft sheet first, and otherwise forwards
 * the back press to the controller.
 */
package app.mydrive

import androidx.compose.material.BottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class DismissAction(private val stopDraft: BottomSheetState?,
                    private val scope: CoroutineScope,
                    private val controller: EditStopViewModel) : () -> Unit {
    override fun invoke() {
        if (stopDraft != null && stopDraft.isExpanded) {
            // collapse suspends while it animates, so it runs in the given scope.
            scope.launch { stopDraft.collapse() }
        } else {
            controller.onBackPressed(false)
        }
    }
}
