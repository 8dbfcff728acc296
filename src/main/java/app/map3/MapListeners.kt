package app.map3

import app.map.marker.MarkerInfo
import app.map.state.GeoLatLng
import app.map.state.PickedItem
import app.inspection.CompleteDvirFunction
import app.mydrive.ui.MapMarkerForwarder
import app.mydrive.AnnotationsViewModel

/**
 * Mutable callbacks and gesture toggles shared with the gesture handlers. Every toggle starts
 * enabled.
 */
class MapListeners {
    var sceneListener: MapMarkerForwarder? = null
    var cameraListener: CompleteDvirFunction? = null
    var pickHandler: ((PickedItem, MarkerInfo, GeoLatLng) -> Unit)? = null
    var featureListener: AnnotationsViewModel? = null
    var tapEnabled: Boolean = true
    var panEnabled = true
    var pinchEnabled = true
    var doubleTapEnabled = true
}
