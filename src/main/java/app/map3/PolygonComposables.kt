/*
 * Emits a PolygonNode into the map composition. PolygonCreator builds the MapPolygon and adds it
 * to the scene once, and the update block later re-applies geometry, fill, outline width and
 * outline color when each key changes. Compose colors reach the map SDK as Color.valueOf of their
 * ARGB int.
 */
package app.map3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposeNode
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.toArgb
import com.here.sdk.core.Color
import app.map.state.GeoLatLng
import androidx.compose.ui.graphics.Color as ComposeColor

object PolygonComposables {
    @Composable
    fun PolygonComposable(
        points: List<GeoLatLng>,
        outlineWidth: Double,
        fillColor: ComposeColor,
        outlineColor: ComposeColor = ComposeColor.Transparent
    ) {
        // The cast needs a MapNodeApplier as the current applier, otherwise it throws.
        val mapView = (currentComposer.applier as MapNodeApplier).mapView
        // Unlike set, update skips insertion, so initial values come only from PolygonCreator.
        // Keys compare by equals, so a new list with the same points does not rebuild the
        // geometry.
        ComposeNode<PolygonNode, MapNodeApplier>(
            factory = PolygonCreator(points, outlineWidth, fillColor, outlineColor, mapView),
            update = {
                update(points, MapContentLambda(points))
                update(fillColor, PolygonComposables::setFillColor)
                update(outlineWidth, PolygonComposables::setOutlineWidth)
                update(outlineColor, PolygonComposables::setOutlineColor)
            }
        )
    }

    /**
     * For example, Transparent becomes ARGB 0, which yields a fully transparent map Color.
     */
    private fun setFillColor(node: PolygonNode, color: ComposeColor) {
        node.polygon.fillColor = Color.valueOf(color.toArgb())
    }

    private fun setOutlineWidth(polygonNode: PolygonNode, width: Double) {
        polygonNode.polygon.outlineWidth = width
    }

    private fun setOutlineColor(node: PolygonNode, color: ComposeColor) {
        node.polygon.outlineColor = Color.valueOf(color.toArgb())
    }
}
