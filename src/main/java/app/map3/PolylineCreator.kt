/*
 * Turns a list of coordinates into a rounded-cap solid polyline on the map. The width is either
 * one fixed pixel value or a table of widths keyed by zoom level. The polyline is added to the map
 * scene on invoke and returned inside a PolylineNode, whose onEvent removes it.
 */
package app.map3

import app.map.state.GeoLatLng
import androidx.compose.ui.graphics.toArgb
import com.here.sdk.core.Color
import com.here.sdk.core.GeoPolyline
import com.here.sdk.mapview.LineCap
import com.here.sdk.mapview.MapMeasure
import com.here.sdk.mapview.MapMeasureDependentRenderSize
import com.here.sdk.mapview.MapPolyline
import com.here.sdk.mapview.MapView
import com.here.sdk.mapview.RenderSize
import app.map.state.toGeoCoordinates

class PolylineCreator(
    val points: List<GeoLatLng>,
    val c: Long,
    val widths: Map<Double, Double>,
    val lineWidth: Double?,
    val mapView: MapView,
) : () -> PolylineNode {
    override fun invoke(): PolylineNode {
        // Coordinates keep the order of points, which sets the drawing order of the line.
        val coords = points.map { it.toGeoCoordinates() }
        val polyline = GeoPolyline(coords)
        // The Long is read as a packed Compose colour and converted to the ARGB int that the map
        // SDK's Color takes.
        val coloringFormat = androidx.compose.ui.graphics.Color(c.toULong()).toArgb()
        val color = Color.valueOf(coloringFormat)
        // a fixed width wins over the zoom-dependent widths
        val representation = if (lineWidth != null) {
            // A fixed pixel width applies at every zoom level.
            MapPolyline.SolidRepresentation(MapMeasureDependentRenderSize(RenderSize.Unit.PIXELS, lineWidth), color, LineCap.ROUND)
        } else {
            // The widths map takes zoom levels to pixel widths. drawPolyline supplies zoom 13, 14
            // and 15 as 1, 2 and 3 times the map's pixel scale, so at a pixel scale of 2 these
            // become 2, 4 and 6 px.
            MapPolyline.SolidRepresentation(
                MapMeasureDependentRenderSize(
                    MapMeasure.Kind.ZOOM_LEVEL,
                    RenderSize.Unit.PIXELS,
                    widths
                ), color, LineCap.ROUND
            )
        }
        val mapPolyline = MapPolyline(polyline, representation)
        // The line is visible from this point. The returned node is the handle for removing it.
        mapView.mapScene.addMapPolyline(mapPolyline)

        return PolylineNode(mapView, mapPolyline)
    }
}
