/*
 * Forwards its painter, label, label color and click handler unchanged to
 * ChipComponents.IconLabelChip, and adds no state or layout of its own.
 */
package app.ui.compose2

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter

@Composable
internal fun ActionButtonContent(painter: Painter, label: String, colorBits: Color, onClick: () -> Unit) {
    ChipComponents.IconLabelChip(
        icon = painter,
        label = label,
        labelColor = colorBits,
        onClick = onClick
    )
}
