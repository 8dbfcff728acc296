/*
 * Lays out a vertically centred row with an optional small icon and a label, using fixed vertical
 * padding and spacers that keep the label offset whether or not an icon is shown.
 */
package app.ui.compose2

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun IconTextRow(
    icon: ImageVector?,
    label: String,
    fontSize: TextUnit,
    textColor: Color,
    iconTint: Color
) {
    Row(
        modifier = Modifier.padding(top = 2.dp, bottom = 2.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With an icon, it sits between two IconSpacer calls; without one, a single TextSpacer
        // takes its place before the label.
        if (icon != null) {
            IconSpacer()
            Icon(
                imageVector = icon,
                contentDescription = "",
                modifier = Modifier.size(16.dp),
                tint = iconTint
            )
            IconSpacer()
        }
        if (icon == null) {
            TextSpacer()
        }
        Text(
            text = label,
            color = textColor,
            letterSpacing = 0.sp,
            style = MaterialTheme.typography.labelSmall.copy(fontSize = fontSize)
        )
        // The row always ends with a TextSpacer.
        TextSpacer()
    }
}
