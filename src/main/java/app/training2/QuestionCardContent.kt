/*
 * Lays out a question as one scrolling column: a header item built from the question, then one
 * answer row per answer, all wired to the same press handler.
 */
package app.training2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.ui.compose.withInsets

/**
 * Here callback is the outer scaffold padding and kind is the handler given to every answer row.
 */
internal class QuestionCardContent(
    val callback: PaddingValues,
    val item: Question,
    val kind: (Answer) -> Unit,
) {
    @Composable
    operator fun invoke() {
        // Padding order matters: the fixed 24/16 dp inset sits inside the window insets, and the
        // caller's padding is applied inside that.
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .background(MaterialTheme.colors.background, RectangleShape)
                .withInsets()
                .padding(start = 24.dp, top = 16.dp, end = 24.dp, bottom = 16.dp)
                .padding(callback),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // The progress and question header comes first, keyed by the question text.
            item(key = item.text) {
                QuestionItemLambda(item)(this)
            }
            // Answer rows carry no key, so they are matched by position on recomposition.
            items(item.answers.size) { index ->
                TrainingComponents.AnswerItem(item.answers[index], onClick = kind)
            }
        }
    }
}
