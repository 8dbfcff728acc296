package app.training2

import app.ui.compose2.addDefaultPositiveAction
import com.talsatro.base.api.models.training.hasNoVideo

internal class NextPressHandler(
    private val receiver: LessonViewModel,
) : () -> Unit {
    override fun invoke() {
        // Advances at once if any condition holds; otherwise next() runs from the default positive
        // action instead.
        if (receiver.isPlaying || receiver.skipAllowed || receiver.isSubmitting || receiver.sessionAndModule.hasNoVideo) {
            receiver.checkTrainingResult()
        } else {
            receiver.addDefaultPositiveAction { receiver.checkTrainingResult() }
        }
    }
}
