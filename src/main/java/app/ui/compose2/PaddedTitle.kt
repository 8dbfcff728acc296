/*
 * Draws a tinted icon whose height is tied to a text size, so the icon grows and shrinks with the
 * user's font scale setting.
 */
package app.ui.compose2

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp

@Composable
internal fun PaddedTitle(icon: Painter, modifier: Modifier, text: Float, colorBits: Color) {
    // the icon height follows the font scale
    val m = modifier.padding(2.dp).height((LocalDensity.current.fontScale * text).dp)
    // For text = 20 and fontScale 1.3 the icon is 26 dp high, and the 2 dp padding adds to that
    // for a 30 dp box; the content description is empty.
    Icon(painter = icon, contentDescription = "", modifier = m, tint = colorBits)
}
