/*
 * Draws a square anchored at the top-left corner, with its side converted from dp to pixels using
 * the scope's density.
 */
package app.ui.compose2

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.unit.Dp

private class DrawRectContent(private val size: Dp, private val color: Color, private val style: DrawStyle): (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        // Both sides come from the same size, so the rectangle is square; at density 2, 10.dp
        // gives 20px sides.
        val width = scope.run {
            this@DrawRectContent.size.toPx()
        }
        val height = scope.run {
            this@DrawRectContent.size.toPx()
        }
        return scope.drawRect(
            color,
            Offset.Zero,
            Size(width, height),
            style = style
        )
    }
}
