package app.ui.compose2

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter

/**
 * Colors default to the current theme colors
 */
@Composable
fun TextButton(
    modifier: Modifier = Modifier,
    text: String,
    backgroundColor: Color = MaterialTheme.colors.secondary,
    labelColor: Color = MaterialTheme.colors.onSecondary,
    onClick: () -> Unit
) {
    // The button is always drawn in the light theme, but the default colors are read from the
    // caller's theme before this point.
    AppTheme(
        darkTheme = false
    ) {
        ClickableTextContent(
            modifier = modifier,
            onClick = onClick,
            label = text,
            labelColor = labelColor,
            backgroundColor = backgroundColor
        )()
    }
}

/**
 * A flat text button with an optional leading [icon] (the menu's text items); disabled, it ignores
 * clicks and is drawn dimmed.
 */
@Composable
fun TextButton(
    modifier: Modifier,
    text: String,
    icon: Painter?,
    enabled: Boolean,
    onClick: () -> Unit
) {
    androidx.compose.material.TextButton(onClick = onClick, modifier = modifier, enabled = enabled) {
        if (icon != null) {
            androidx.compose.material.Icon(icon, contentDescription = null)
            ButtonIconSpacer()
        }
        androidx.compose.material.Text(text)
    }
}
