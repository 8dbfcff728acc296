package app.ui.compose2

import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.unit.dp

class WidthFractionBlock(
    val widthFraction: Float
) : (GraphicsLayerScope) -> Unit {
    /**
     * Example: a width of 200 at fraction 0.5 gives 100 minus 7.5dp.
     */
    override fun invoke(layer: GraphicsLayerScope) {
        layer.translationX = layer.size.width * widthFraction - with(layer) { 7.5f.dp.toPx() }
    }
}
