/*
 * Builds the top part of one question row in a lazy list. It shows a step indicator, then a
 * centred position label, then the question text on a Surface, with spacers between them. All of
 * its values come from the captured Question.
 */
package app.training2

import app.components.ProgressSpacer
import app.components.QuestionSpacer
import app.ui.compose2.StepIndicatorState
import app.ui.compose2.drawSteps
import app.resources.R
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

class QuestionItemLambda(
    val question: Question
) {
    @Composable
    operator fun invoke(p1: LazyItemScope) {
        // The step indicator gets the index and total exactly as stored, without the one-based
        // shift used for the label below.
        drawSteps(StepIndicatorState(question.index, question.total))
        ProgressSpacer()
        Box(modifier = Modifier.fillMaxWidth()) {
            // The index is zero-based but the label is one-based. For example, index 2 with total
            // 5 passes 3 and 5 into the format string.
            Text(
                text = stringResource(
                    R.string.question_index_format,
                    question.index + 1,
                    question.total
                ),
                modifier = Modifier.align(Alignment.Center),
                style = MaterialTheme.typography.h6
            )
        }
        QuestionSpacer()
        Surface {
            QuestionTextLambda(question)()
        }
    }
}
