package theme

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** The current theme's colours under the names the design kit uses. */
data class Palette(
    val onContainer: Color,
    val error: Color,
    val onError: Color
)

@Composable
fun palette(): Palette = MaterialTheme.colors.let { Palette(onContainer = it.onSurface, error = it.error, onError = it.onError) }
