package app.ui.compose2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp

/**
 * The leading icon of an app-bar action (LabelTextContent): [icon] in a 48dp box, dimmed unless
 * [enabled], with a round count badge at its top end for a positive [badgeCount]. A null icon
 * draws nothing.
 */
@Composable
fun ShowRow(
    icon: Painter?,
    enabled: Boolean,
    badgeCount: Int?,
    tint: Color = MaterialTheme.colors.onPrimary.copy(alpha = if (enabled) 1.0f else 0.6f),
) {
    if (icon == null) return
    Box(modifier = Modifier.size(48.dp), contentAlignment = Alignment.TopStart) {
        Icon(
            painter = icon,
            contentDescription = null,
            modifier = Modifier.align(Alignment.Center),
            tint = tint,
        )
        if (badgeCount != null && badgeCount > 0) {
            Surface(
                modifier = Modifier.align(Alignment.TopEnd).size(22.dp),
                shape = CircleShape,
                color = MaterialTheme.colors.error,
                content = IndexLabelLambda(badgeCount),
            )
        }
    }
}
