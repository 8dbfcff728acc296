/*
 * Renders a dropdown entry's label as plain Material text with default styling.
 */
package app.form

import androidx.compose.material.Text
import androidx.compose.runtime.Composable

@Composable
fun DropdownItemText(text: String) {
    Text(
        text = text)
}
