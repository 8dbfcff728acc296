/*
 * Draws text in the theme's error colour when isRed is set and in the onBackground colour
 * otherwise.
 */
package app.form

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

@Composable
fun TintedText(text: String, isRed: Boolean) {
    val color = if (isRed) {
        MaterialTheme.colors.error
    } else {
        MaterialTheme.colors.onBackground
    }
    Text(
        text = text, color = color
    )
}
