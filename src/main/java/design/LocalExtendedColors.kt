package design

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/** Colours beyond the Material ones that the design kit's components use. */
data class ExtendedColors(
    val neutralContainer: Color = Color(0xFFE1E3E8)
)

val LocalExtendedColors = staticCompositionLocalOf { ExtendedColors() }
