/*
 * Lays out a button's text as a full-width column: the title in the default style, then the
 * subtitle in body2 only when it is not null.
 */
package shift

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
internal fun OutlinedButtonContent(title: String, subtitle: String?) {
    Column(
        Modifier.fillMaxWidth(1.0f)
    ) {
        Text(text = title)
        if (subtitle != null)
            Text(text = subtitle, style = MaterialTheme.typography.body2)
    }
}
