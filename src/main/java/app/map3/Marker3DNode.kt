/*
 * Wraps a 3D marker so that onEvent, called from MapNodeApplier.remove, takes it off the map
 * scene.
 */
package app.map3

import com.here.sdk.mapview.MapMarker3D
import com.here.sdk.mapview.MapView

class Marker3DNode(
    val mapView: MapView,
    val marker3d: MapMarker3D,
) : MapEventListener {
    override fun onEvent() {
        mapView.mapScene.removeMapMarker3d(marker3d)
    }
}
