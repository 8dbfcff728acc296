/*
 * Mutable holder for optional gesture callbacks and per-gesture enable flags. MapSceneLoader
 * passes one instance to the tap, long-press and pan handlers it installs. Callbacks start null
 * and every flag starts true.
 */
package app.map3

import app.map.marker.MarkerInfo
import app.map.state.GeoLatLng
import app.map.state.DragState as PickedItem

class MapListeners {
    var sceneListener: ((MarkerInfo) -> Unit)? = null
    var cameraListener: ((GeoLatLng) -> Unit)? = null
    var pickHandler: ((PickedItem, MarkerInfo, GeoLatLng) -> Unit)? = null
    var featureListener: ((PickedItem, GeoLatLng) -> Unit)? = null
    var tapEnabled: Boolean = true
    var panEnabled = true
    var pinchEnabled = true
    var doubleTapEnabled = true
}
