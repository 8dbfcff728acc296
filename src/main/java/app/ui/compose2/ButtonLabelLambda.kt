/*
 * Draws a button's label as upper-cased Text inside the button's row, coloured with the
 * ButtonColors content colour for the enabled state.
 */
package app.ui.compose2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.ButtonColors
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import java.util.Locale

class ButtonLabelLambda(
    val text: String,
    val colors: ButtonColors,
    val enabled: Boolean,
    val modifier: Modifier?,
    val fontSize: TextUnit,
    val textAlign: TextAlign?,
    val style: TextStyle?,
) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(
        scope: RowScope,
    ) {
            // Locale.ROOT keeps the result independent of the device language, so "file" stays
            // "FILE" even under a Turkish locale.
            val label = text.uppercase(Locale.ROOT)
            val textColor = colors.contentColor(enabled).value
            // Null modifier and style fall back to the empty Modifier and TextStyle.Default.
            Text(
                label, modifier ?: Modifier, textColor, fontSize, textAlign = textAlign, style = style ?: TextStyle.Default,
            )
    }
}
