/*
 * Draws a circle in the given color and style, centered inside a size-by-size box at the draw
 * area's top-left corner.
 */
package app.ui.compose2

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle

private class DrawCircleContent(private val color: Color, private val size: Float, private val style: DrawStyle): (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        // For example, size 24 gives radius 12 and center (12, 12).
        val radius = this.size/2
        return scope.drawCircle(
            color,
            radius,
            Offset(radius, radius),
            style = style
        )
    }
}
