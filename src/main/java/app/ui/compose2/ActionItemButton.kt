package app.ui.compose2

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp

/**
 * One action of the app bar's item row (SectionedItems calls it by this name): its icon, its label
 * when given, and a count badge when [badgeCount] is set. A disabled action is dimmed and ignores
 * clicks.
 */
@Composable
fun StringUtils(
    icon: Painter?,
    labelResId: String?,
    enabled: Boolean,
    badgeCount: Int?,
    onClick: () -> Unit
) {
    val color = LocalContentColor.current.let { if (enabled) it else it.copy(alpha = ContentAlpha.disabled) }
    ChipComponents.BadgeContent(
        Modifier,
        badgeCount,
        BadgeColors(MaterialTheme.colors.error, MaterialTheme.colors.onError)
    ) {
        TextButton(onClick = onClick, enabled = enabled) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                if (icon != null) {
                    Icon(icon, contentDescription = labelResId, modifier = Modifier.size(24.dp), tint = color)
                }
                if (labelResId != null) {
                    if (icon != null) IconSpacer()
                    Text(labelResId, color = color, style = MaterialTheme.typography.button)
                }
            }
        }
    }
}
