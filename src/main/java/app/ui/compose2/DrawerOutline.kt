/*
 * Gives a drawer a rectangle outline with a fixed width of 280 dp and the full given height.
 */
package app.ui.compose2

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

internal class DrawerOutline : androidx.compose.ui.graphics.Shape {
    /**
     * The width ignores size.width and layoutDirection, so the rectangle always starts at the left
     * edge; at density 2 it is 560 px wide.
     */
    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density
    ) = Outline.Rectangle(Rect(0f, 0f, density.run { 280.dp.toPx() }, size.height))
}
