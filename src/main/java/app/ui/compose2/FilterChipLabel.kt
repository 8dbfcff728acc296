/*
 * Shows the given string as a plain Material Text with default styling.
 */
package app.ui.compose2

import androidx.compose.material.Text
import androidx.compose.runtime.Composable

@Composable
internal fun FilterChipLabel(text: String) {
    Text(text)
}
