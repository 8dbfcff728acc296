/*
 * A click action for the annotation sheet. While editing, it posts clickMessage as user feedback.
 * Otherwise it collapses the bottom sheet in the given coroutine scope.
 */
package ui.maps.annotations

import androidx.compose.runtime.MutableState
import androidx.compose.material.BottomSheetState
import com.talsatro.ui.BaseViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SubmitFeedbackAction(
    private val isEditing: Boolean,
    private val userFeedbackState: MutableState<BaseViewModel.UserFeedback?>,
    private val clickMessage: String,
    private val coroutineScope: CoroutineScope,
    private val bottomSheetState: BottomSheetState,
) : Function0<kotlin.Unit> {

    override fun invoke() {
        // isEditing is fixed when the action is built, so a stale instance keeps its original
        // behaviour.
        if (isEditing) {
            userFeedbackState.value = BaseViewModel.UserFeedback(clickMessage)
        } else {
            // collapse suspends, so it runs in a launched coroutine rather than inline.
            coroutineScope.launch {
                bottomSheetState.collapse()
            }
        }
    }
}
