/*
 * Draws a rounded-rectangle marker background on a DrawScope. It paints either a solid shape in
 * the given color, or a ring made by drawing that shape and then an inset ColorValues.innerFill
 * shape over it. Because the class is a (DrawScope) -> Unit, it can be passed wherever a draw
 * lambda is expected.
 */
package app.map.marker

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp
import app.ui.theme.ColorValues

class DrawBehindLambda(
    private val color: Color,
    private val filled: Boolean
) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        // The corner radius is a quarter of the width, so a 40px-wide marker gets 10px corners.
        val size   = drawScope.size.width * 0.25f
        if (filled) {
            drawScope.drawRoundRect(color = color, cornerRadius = CornerRadius(size, size))
        } else {
            drawScope.drawRoundRect(color = color, cornerRadius = CornerRadius(size, size))
            val stroke = with(drawScope) { 3.dp.toPx() }
            // The inner radius shrinks by the stroke so the ring stays even around the corners. It
            // is clamped at zero when the stroke exceeds the outer radius, for example radius 4px
            // with stroke 6px gives 0.
            val inner = (size - stroke).coerceAtLeast(0f)
            // Inset fill leaves a ring of the outer color
            drawScope.drawRoundRect(
                color        = ColorValues.innerFill,
                topLeft      = Offset(stroke, stroke),
                size         = Size(drawScope.size.width - stroke * 2, drawScope.size.height - stroke * 2),
                cornerRadius = CornerRadius(inner, inner)
            )
        }
    }
}
