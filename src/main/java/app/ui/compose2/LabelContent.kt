/*
 * Wraps a string into a composable lambda that shows it as Text.
 */
package app.ui.compose2

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

fun LabelContent(
    text: String
): @Composable () -> Unit = {
    Text(text = text)
}
