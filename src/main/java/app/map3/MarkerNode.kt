/*
 * Wraps a 2D map marker so that onEvent takes it off the map scene when the applier removes the
 * node.
 */
package app.map3

import com.here.sdk.mapview.MapMarker
import com.here.sdk.mapview.MapView

class MarkerNode(
    val mapView: MapView,
    val marker: MapMarker,
) : MapEventListener {
    override fun onEvent() {
        mapView.mapScene.removeMapMarker(marker)
    }
}
