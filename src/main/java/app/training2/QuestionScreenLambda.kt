/*
 * Calls QuestionScreen again with the question, state holder and answer handler it captured, using
 * the composer it is given.
 */
package app.training2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import kotlin.jvm.functions.Function2
import p0.f0_2

class QuestionScreenLambda(
    val question: Question,
    val stateHolder: f0_2,
    val answerPressHandler: (Answer) -> Unit,
    val changed: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        // OR-ing in 1 sets the lowest flag bit (changed 4 becomes 5), which forces the call; p2 is
        // ignored.
        QuestionScreen(question, stateHolder, answerPressHandler, p1, updateChangedFlags(changed or 1))
    }
}
