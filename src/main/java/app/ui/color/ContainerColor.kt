package app.ui.color

import androidx.compose.ui.graphics.Color

/** The faint fill behind a chip whose text is drawn in [color]: the same hue at low alpha. */
fun containerColorOf(color: Color): Color = color.copy(alpha = 0.12f)
