/*
 * Wraps a map polyline so that onEvent takes it off the map scene when the applier removes the
 * node.
 */
package app.map3

import com.here.sdk.mapview.MapPolyline
import com.here.sdk.mapview.MapView

class PolylineNode(
    val mapView: MapView,
    val polyline: MapPolyline,
) : MapEventListener {
    override fun onEvent() {
        mapView.mapScene.removeMapPolyline(polyline)
    }
}
