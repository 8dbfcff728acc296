/*
 * Wraps a map polygon so that onEvent takes it off the map scene when the applier removes the
 * node.
 */
package app.map3

import com.here.sdk.mapview.MapPolygon
import com.here.sdk.mapview.MapView

class PolygonNode(
    val mapView: MapView,
    val polygon: MapPolygon,
) : MapEventListener {
    override fun onEvent() {
        mapView.mapScene.removeMapPolygon(polygon)
    }
}
