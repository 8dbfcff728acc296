/*
 * Draws a centred disc in one colour with a ring of a second colour along its inner edge.
 * showError only makes the ring thicker, and the ring is drawn either way.
 */
package app.colorpicker

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp

class CanvasDividerDrawer(
    private val color: Color,
    private val errorColor: Color,
    private val showError: Boolean,
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        // Fills a circle, then strokes a ring inside its edge
        val width = scope.size.width
        val height = scope.size.height
        val half = 2f
        val centerX = width / half
        val centerY = height / half
        val center = Offset(centerX, centerY)
        // Using minDimension keeps the disc inside a non-square area: a 100x60 px area gives a
        // radius of 30 px.
        val radius = scope.size.minDimension / half
        scope.drawCircle(color, radius, center)
        val ringCenter = Offset(centerX, centerY)
        // A stroke straddles its radius, so the inset is half the stroke width: 2dp for a 4dp
        // stroke, 1dp for a 2dp stroke. This puts the ring's outer edge exactly on the disc's
        // edge.
        val ringRadius = scope.size.minDimension / half - (if (showError) with(scope) { half.dp.toPx() } else with(scope) { 1f.dp.toPx() })
        val stroke = Stroke(if (showError) with(scope) { 4f.dp.toPx() } else with(scope) { half.dp.toPx() })
        scope.drawCircle(errorColor, ringRadius, ringCenter, style = stroke)
    }
}
