/*
 * Fills a dialog reporting a failed attempt as the attempt count against the question total. Its
 * only button passes the same builder to RetakeQuestionsAction, and it cannot be dismissed.
 */
package app.training2

import app.base.R
import app.ui.compose2.DialogBuilder
import app.ui.compose2.DialogButtonBuilder
import app.ui.compose2.addPositiveAction

class FailedDialogBuilder(private val owner: LessonViewModel, private val attemptCount: Int): (DialogBuilder) -> Unit {

    override fun invoke(builder: DialogBuilder) {
        builder.titleRes = R.string.question_failed_title
        // The format string receives attemptCount first and the number of questions second.
        builder.message = owner.context.getString(R.string.question_failed_format, attemptCount, owner.questions.size)
        val array = ArrayList<DialogButtonBuilder>()
        array.addPositiveAction(R.string.action_ok) { RetakeQuestionsAction(owner).invoke(builder) }
        builder.buttons = array
        builder.allowDismiss = false
    }

}
