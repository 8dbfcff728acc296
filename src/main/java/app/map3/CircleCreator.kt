/*
 * Builds a fixed 600 m circle around a centre as a filled, outlined map polygon. It adds the
 * polygon to the map scene and returns a PolygonOverlayNode that owns it. The node's onEvent
 * removes the polygon again, and OverlayUpdater can later reshape it.
 */
package app.map3

import app.map.state.GeoLatLng
import androidx.compose.ui.graphics.toArgb
import com.here.sdk.core.Color
import com.here.sdk.core.GeoCircle
import com.here.sdk.core.GeoPolygon
import com.here.sdk.mapview.MapPolygon
import com.here.sdk.mapview.MapView
import app.map.state.toGeoCoordinates

class CircleCreator(
    val center: GeoLatLng,
    val outlineColor: Long,
    val fillColor: Long,
    val mapView: MapView,
) : () -> PolygonOverlayNode {
    override fun invoke(): PolygonOverlayNode {
        // The radius is in metres. OverlayUpdater rebuilds the same 600 m circle when the centre
        // changes.
        val geoCircle = GeoCircle(center.toGeoCoordinates(), 600.0)
        val geoPolygon = GeoPolygon(geoCircle)
        // Each Long is read as a packed Compose colour. It is converted to a 32-bit ARGB int and
        // then to the map SDK's Color.
        val fillColorResult = Color.valueOf(androidx.compose.ui.graphics.Color(fillColor.toULong()).toArgb())
        val outlineColorResult = Color.valueOf(androidx.compose.ui.graphics.Color(outlineColor.toULong()).toArgb())

        val mapPolygon = MapPolygon(geoPolygon, fillColorResult).apply {
            outlineWidth = 5.0
            setOutlineColor(outlineColorResult)
        }
        // The polygon is on the map as soon as the node exists. The returned node is the only
        // handle for removing it.
        mapView.mapScene.addMapPolygon(mapPolygon)
        return PolygonOverlayNode(mapView, mapPolygon)
    }
}
