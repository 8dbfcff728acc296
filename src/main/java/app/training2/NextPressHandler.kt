/*
 * Decides whether the Next action checks the training result at once or first asks for
 * confirmation in a dialog.
 */
package app.training2

import app.R
import app.ui.compose2.addPositiveAction
import app.ui.compose2.buttons
import app.ui.compose2.createDialogState
import com.talsatro.base.api.models.training.hasNoVideo

internal class NextPressHandler(
    private val receiver: LessonViewModel,
) : () -> Unit {
    override fun invoke() {
        // Any one of these flags is enough to go straight to the result check.
        if (receiver.isPlaying || receiver.skipAllowed || receiver.isSubmitting || receiver.sessionAndModule.hasNoVideo) {
            receiver.checkTrainingResult()
        } else {
            // Otherwise a dialog replaces the progress state, and only its OK button runs the
            // check.
            receiver.progressState.value = createDialogState { buttons { addPositiveAction(R.string.ok) { receiver.checkTrainingResult() } } }
        }
    }
}
