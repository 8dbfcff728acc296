package app.map3

import app.ui.color.toArgbInt
import app.ui.graphics.ColorValues
import com.here.sdk.core.Color

class FillColorUpdater(
    val colorValue: Long,
) : (PolygonOverlayNode, ColorValues) -> Unit {
    /**
     * Uses the same conversion as the outline: colorValue becomes an ARGB int, then an SDK Color.
     */
    override fun invoke(node: PolygonOverlayNode, values: ColorValues) {
        node.polygon.setFillColor(Color.valueOf(toArgbInt(colorValue)))
    }
}
