package app.map3

import androidx.compose.ui.graphics.toArgb
import com.here.sdk.core.Color
import com.here.sdk.core.GeoPolygon
import com.here.sdk.mapview.MapPolygon
import com.here.sdk.mapview.MapView
import app.map.state.HereLatLng as ServiceProvider
import app.map.state.GeoLatLng
import androidx.compose.ui.graphics.Color as ComposeColor

class PolygonCreator(
    private val points: List<GeoLatLng>,
    private val outlineWidth: Double,
    private val fillColor: ComposeColor,
    private val outlineColor: ComposeColor,
    private val mapView: MapView
) : Function0<PolygonNode> {
    /**
     * Converts every point, builds the geometry and fill, and sets the outline width and color
     * before adding the polygon to the scene.
     */
    override fun invoke(): PolygonNode {
        val coordinates = points.map { ServiceProvider.toGeoCoordinates(it) }
        val polygon = GeoPolygon(coordinates)
        val color = Color.valueOf(fillColor.toArgb())
        val strokeColor = Color.valueOf(outlineColor.toArgb())
        // The outline is set inside apply, so the polygon is complete when addMapPolygon makes it
        // part of the scene.
        val mapPolygon = MapPolygon(polygon, color).apply {
            outlineWidth = this@PolygonCreator.outlineWidth
            outlineColor = strokeColor
        }
        mapView.mapScene.addMapPolygon(mapPolygon)
        return PolygonNode(mapView, mapPolygon)
    }
}
