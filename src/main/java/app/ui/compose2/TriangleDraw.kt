/*
 * A reusable draw callback that draws an upward-pointing isosceles triangle from the draw scope's
 * top-left corner. It is sized in dp and filled or stroked according to the given style.
 */
package app.ui.compose2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.unit.Dp

class TriangleDraw(
    private val size: Dp,
    private val color: Color,
    private val drawStyle: DrawStyle,
) : Function1<DrawScope, Unit> {
    override fun invoke(drawScope: DrawScope) {
        val sizePx = with(drawScope) { this@TriangleDraw.size.toPx() }
        val path = Path().apply {
            // The apex is at the top centre and the base runs along the bottom; a 12 px size gives
            // the points (6,0), (0,12) and (12,12).
            moveTo(sizePx / 2f, 0f)
            lineTo(0f, sizePx)
            lineTo(sizePx, sizePx)
            close()
        }
        drawScope.drawPath(path, color, style = drawStyle)
    }
}
