package app.map3

import app.ui.color.toArgbInt
import app.ui.graphics.ColorValues
import com.here.sdk.core.Color

class OutlineColorUpdater(
    val colorValue: Long,
) : (PolygonOverlayNode, ColorValues) -> Unit {
    /**
     * Sets the outline from colorValue, converted to an ARGB int, on every call.
     */
    override fun invoke(node: PolygonOverlayNode, values: ColorValues) {
        node.polygon.setOutlineColor(Color.valueOf(toArgbInt(colorValue)))
    }
}
