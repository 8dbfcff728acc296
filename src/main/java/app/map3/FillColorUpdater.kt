/*
 * Sets a polygon overlay node's fill color from a stored Compose color value.
 */
package app.map3

import androidx.compose.ui.graphics.toArgb
import com.here.sdk.core.Color

class FillColorUpdater(
    val colorValue: Long,
) : (PolygonOverlayNode, Long) -> Unit {
    override fun invoke(node: PolygonOverlayNode, values: Long) {
        // Converts the Long as a packed Compose color, then to an ARGB int, then to a HERE Color.
        node.polygon.setFillColor(Color.valueOf(androidx.compose.ui.graphics.Color(colorValue.toULong()).toArgb()))
    }
}
