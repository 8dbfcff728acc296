/*
 * Renders a title string as h6 text with 16dp padding on every side, coloured with the titleText
 * colour from LocalAppTheme.
 */
package app.login

import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.compose2.LocalAppTheme

internal class TitleText(
    private val title: String
) {
    @Composable
    operator fun invoke() {
        Text(
            text = title, Modifier
                .padding(16.dp), color = LocalAppTheme.current.titleText,
            style = MaterialTheme.typography.h6
        )
    }
}
