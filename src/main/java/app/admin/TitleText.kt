/*
 * Two Text wrappers for titles: the first takes the theme's onSurface colour and the h4 style,
 * while the second takes both from the caller.
 */
package app.admin

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.ui.compose2.LocalAppTheme as LocalAppColors

@Composable
fun TitleText(text: String)
{
    // The colour comes from LocalAppTheme's current value, so the title follows whichever theme is
    // in effect where it is composed.
    Text(
        text = text,
        color = LocalAppColors.current.value.onSurface,
        style = MaterialTheme.typography.h4
    )
}

/** A title in the given [style] and [color] (the stop status card's). */
@Composable
fun TitleText(text: String, style: TextStyle, color: Color)
{
    Text(text = text, color = color, style = style)
}
