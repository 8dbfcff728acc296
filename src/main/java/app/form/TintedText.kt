package app.form

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

@Composable
fun TintedText(text: String, isRed: Boolean) {
    // ExposedDropdownField passes its error flag here as isRed.
    val color = if (isRed) {
        MaterialTheme.colors.b()
    } else {
        MaterialTheme.colors.c()
    }
    Text(
        text = text, color = color
    )
}
