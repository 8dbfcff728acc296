/*
 * Lays out an indeterminate CircularProgressIndicator, a LargeSpacer and the message in one row.
 * The row fills the available width and starts from the left edge. The spinner and text are
 * centred vertically, so a text taller than the spinner does not push it to the top.
 */
package app.ui.compose2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

@Composable
fun MessageText(message: String) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier.composed { Modifier.fillMaxWidth() }
    ) {
        CircularProgressIndicator()
        LargeSpacer()
        Text(
            text = message,
            style = MaterialTheme.typography.body1
        )
    }
}
