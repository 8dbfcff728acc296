package app.map3

import androidx.compose.runtime.ComposeNode
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import app.map.state.GeoLatLng

// line width per zoom level, before scaling by the map's pixel scale
val zoomScales = mapOf(
    13.0 to 1.0,
    14.0 to 2.0,
    15.0 to 3.0,
)

@Composable
fun drawPolyline(
    points: List<GeoLatLng>,
    c: Long,
    lineWidth: Double? = null,
) {
    // This cast throws ClassCastException when called outside a MapNodeApplier composition.
    val mapView = (currentComposer.applier as MapNodeApplier).mapView

    val widths = remember(mapView) {
        // With pixelScale 2.0, zoom 14 gets width 4.0 pixels. The map is recomputed only when
        // mapView changes.
        zoomScales.mapValues { (_, v) -> v * mapView.pixelScale }
    }

    // Points, colour and widths are read only by the factory, so a change to any of them rebuilds
    // the node (the old line is removed from the map).
    key(points, c, lineWidth, widths) {
    ComposeNode<PolylineNode, MapNodeApplier>(
        factory = {
            PolylineCreator(
                points,
                c,
                widths,
                lineWidth,
                mapView,
            ).invoke()
        },
        update = {
            set(points) {}
        },
    )
    }
}
