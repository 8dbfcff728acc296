/*
 * Draws a text label above caller-supplied content: invoking an instance lays out, in a
 * 16dp-padded column, a gap, the label in body1 style, another gap, then the content.
 */
package app.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.compose2.spacerHeight4
import app.ui.compose2.spacerHeight8

class LabeledText(
    val text: String,
    val content: @Composable ColumnScope.() -> Unit
) {

    @Composable
    operator fun invoke() {

        Column(modifier = Modifier.padding(16.dp)) {

            spacerHeight8()

            Text(
                text,
                Modifier.padding(bottom = 16.dp),
                style = MaterialTheme.typography.body1
            )

            spacerHeight4()

            // Runs inside this Column's scope, so the caller's items stack vertically beneath the
            // label.
            content()
        }
    }

}
