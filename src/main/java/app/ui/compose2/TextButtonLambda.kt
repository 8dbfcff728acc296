/*
 * Builds a text button's row content: an optional icon and spacer, then the upper-cased label,
 * both tinted with the ButtonColors content colour for the enabled state.
 */
package app.ui.compose2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import java.util.Locale

class TextButtonLambda(
    val icon: ImageVector?,
    val label: String,
    val colors: ButtonColors,
    val enabled: Boolean,
    val style: TextStyle?,
    val iconSize: Float,
) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(
        scope: RowScope,
    ) {
            val enabled = this.enabled
            val colors = this.colors
            val icon = this.icon
            // Without an icon neither the icon nor the spacer is emitted, so the label starts at
            // the row's edge.
            if (icon != null) {
                // The icon and the text each read colors.contentColor(enabled), so both follow enabled the
                // same way.
                val iconColor = colors.contentColor(enabled).value
                // iconSize is read as dp, so 18f gives an 18.dp square icon.
                val iconModifier = Modifier.size(iconSize.dp)
                // The label doubles as the icon's content description.
                Icon(icon, label, iconModifier, iconColor)
                ButtonIconSpacer()
            }
            // Locale.ROOT keeps the upper-casing independent of the device language.
            val text = label.uppercase(Locale.ROOT)
            // A null style falls back to TextStyle.Default.
            Text(
                text, color = colors.contentColor(enabled).value, style = style ?: TextStyle.Default,
            )
    }
}

/** The gap between a button's icon and its label. */
@Composable
fun ButtonIconSpacer() {
    Spacer(Modifier.width(ButtonDefaults.IconSpacing))
}
