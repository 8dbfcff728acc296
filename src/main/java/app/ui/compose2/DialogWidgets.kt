/*
 * Two small helpers for dialog content: a chip row that wraps onto further lines and a plain text
 * button.
 */
package app.ui.compose2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Chips that wrap onto further lines, 8dp apart. */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun MyFlowRowForChips(modifier: Modifier? = null, content: @Composable () -> Unit) {
    // Only horizontal spacing is set, so wrapped lines sit directly under each other; a null
    // modifier becomes the empty Modifier.
    FlowRow(
        modifier = modifier ?: Modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        content()
    }
}

/** A dialog's text button. */
@Composable
fun TextActionButton(text: String, onClick: () -> Unit) {
    TextButton(onClick = onClick) {
        Text(text)
    }
}
