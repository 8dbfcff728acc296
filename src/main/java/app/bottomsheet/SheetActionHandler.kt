/*
 * Acts as one function object picked by kind. Kind 0 adds an expand or collapse accessibility
 * action to a semantics receiver, based on the sheet's current state, and hands the coroutine
 * scope to the action object. Every other kind calls updateRequest on the time-off view model for
 * the captured request. Both paths return Unit.
 */
package app.bottomsheet

import androidx.compose.ui.semantics.AccessibilityAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import app.repo.ScopedAction
import shift.StateLambda
import app.timeoff.TimeOffRequestsViewModel
import app.ui.compose2.DialogBuilder
import com.talsatro.base.api.models.schedule.TimeOffRequest
import kotlinx.coroutines.CoroutineScope

/** Shared lambda: sheet expand/collapse semantics (kind 0) or time-off request confirmation (other kinds). */
class SheetActionHandler(private val kind: Int, private val first: Any?, private val second: Any?) : Function1<Any?, Any?> {
    override fun invoke(p: Any?): Any? {
        when (kind) {
            0 -> {
                val semantics = p as SemanticsPropertyReceiver
                val state = first as BottomSheetState
                val scope = second as CoroutineScope
                // Only offer an accessibility action when the sheet can move between anchors.
                if (state.draggableState.anchors.size > 1) {
                    // Exactly one of the two actions is set on each call, so collapsed offers only
                    // Expand, and any other state offers only Collapse.
                    if (state.isCollapsed) {
                        val y = ScopedAction(2, state, scope)
                        semantics[SemanticsActions.Expand] = AccessibilityAction(null, y)
                    } else {
                        val d = StateLambda(2, state, scope)
                        semantics[SemanticsActions.Collapse] = AccessibilityAction(null, d)
                    }
                }
            }
            else -> {
                val c1 = p as DialogBuilder
                val viewModel = first as TimeOffRequestsViewModel
                val r = second as TimeOffRequest
                // Every kind other than 0 ends here, so for those kinds first must be the view
                // model and second the request.
                viewModel.updateRequest(r, true)
            }
        }
        return Unit
    }
}
