package app.ui.compose2

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp

class TriangleCanvasDraw(
    val strokeWidth: Float,
    val labelHeight: Color
) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        val centerX = drawScope.size.width / 2.0f
        // The tip sits a third of the way down, at the horizontal centre. Example: a 300 by 300
        // canvas puts it at (150, 100).
        val tipY = drawScope.size.height / 3.0f
        val path: Path = Path()
        // The triangle's points are the top-left corner, the top-right corner and the tip, so it
        // points downwards.
        path.moveTo(0.0f, 0.0f)
        path.lineTo(drawScope.size.width, 0.0f)
        path.lineTo(centerX, tipY)
        path.close()
        val color = labelHeight
        drawScope.drawPath(path, color)
        // The centre line is drawn only when strokeWidth is positive. It runs from 2dp below
        // the tip down to the bottom edge.
        if (strokeWidth > 0.0f) {
            val lineStartY = with(drawScope) { 2f.dp.toPx() } + tipY
            val lineStart = Offset(centerX, lineStartY)
            val height = drawScope.size.height
            drawScope.drawLine(color, lineStart,
                Offset(centerX, height),
                strokeWidth)
        }
    }
}
