/*
 * Shows text as a label in the onSurface colour, but only when errorText is non-null; otherwise it
 * draws nothing.
 */
package app.form

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

@Composable
fun OptionalLabel(errorText: String?, text: String) {
    if (errorText != null) {
        Text(
            text = text,
            color = MaterialTheme.colors.onSurface
        )
    }
}
