/*
 * Draws a rounded Material button that holds an icon and a label, all coloured from one background
 * colour. contentColorOn picks the foreground, and the Button passes it down to the icon and the
 * text.
 */
package app.ui.compose2

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp

/**
 * A stop action button (StopActionButton): the icon, then the text, on [backgroundColor] with
 * rounded corners; icon and text take the colour that reads on the background.
 */
@Composable
fun ActionButton(
    text: String,
    icon: ImageVector,
    backgroundColor: Color,
    cornerRadius: Dp,
    contentPadding: PaddingValues,
    textStyle: TextStyle,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    // The icon tint and the text colour both default to this content colour; a colour set in
    // [textStyle] overrides it for the text only.
    Button(
        onClick = onClick,
        modifier = modifier,
        shape = RoundedCornerShape(cornerRadius),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = backgroundColor,
            contentColor = contentColorOn(backgroundColor)
        ),
        contentPadding = contentPadding
    ) {
        // The icon size and the gap after it use the Material button defaults, 18.dp and 8.dp.
        Icon(icon, contentDescription = null, modifier = Modifier.size(ButtonDefaults.IconSize))
        Spacer(Modifier.width(ButtonDefaults.IconSpacing))
        Text(text, style = textStyle)
    }
}
