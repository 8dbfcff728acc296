/*
 * Shows an answer's text as a clickable h6 label in the given colour, and passes the stored answer
 * to onClick when it is tapped.
 */
package app.training2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

class AnswerButtonLambda(
    val onClick: (Answer) -> Unit,
    val answer: Answer,
    val textColor: Color
) {
    @Composable
    operator fun invoke() {
        val modifier = Modifier.clickable {
            onClick(answer)
        }
        // clickable is applied before padding, so the 16 dp margin on each side is part of the tap
        // area.
        Text(
            text = answer.text,
            modifier = modifier.padding(16.dp, 16.dp, 16.dp, 16.dp),
            color = textColor,
            style = MaterialTheme.typography.h6
        )
    }
}
