/*
 * Renders a question's text as an h5-styled Text with 12 dp padding. QuestionItemLambda creates
 * and invokes it inside a Surface.
 */
package app.training2

import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class QuestionTextLambda(
    val question: Question
) {
    @Composable
    operator fun invoke() {
        Text(
            text = question.text,
            modifier = Modifier.padding(12.dp),
            style = MaterialTheme.typography.h5,
        )
    }
}
