/*
 * Owns the navigation map view's overlays and camera state: the current camera mode as a state
 * flow, drawn route polylines, destination markers and a zoom animator. Callers add polylines to
 * the shared list, and clearPolylines removes them from the scene and the list together.
 * showMarkers replaces the previous destination markers as a whole set. installGestureListeners
 * wires tap, pan, pinch and two-finger handlers that are given this object, so they can reach its
 * state.
 */
package app.navigation

import android.content.Context
import map.marker.MarkerCache
import app.navigation.ui.Destination
import app.navigation.ui.MapDisplaySettings
import com.here.sdk.mapview.MapMarker
import com.here.sdk.mapview.MapPolyline
import com.here.sdk.mapview.MapView
import obralin.toGalroRoMarker
import kotlinx.coroutines.flow.MutableStateFlow
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class NavigationMap(
    val mapView: MapView,
    private val context: Context
) : KoinComponent {

    private val navigationMarker by inject<MarkerCache>()
    /**
     * Starts in CHASE; a StateFlow skips a value equal to its current one, so setting the same
     * mode twice notifies collectors once.
     */
    internal val mode: MutableStateFlow<CameraMode> = MutableStateFlow(CameraMode.CHASE)
    internal val polylines = mutableListOf<MapPolyline>()
    private var markers = listOf<MapMarker>()
    val gestureMapAnimator = ZoomAnimator(mapView.camera)

    internal fun clearPolylines() {
        for (polyline in polylines) {
            mapView.mapScene.removeMapPolyline(polyline)
        }
        polylines.clear()
    }

    internal fun setMode(cameraMode: CameraMode) {
        mode.value = cameraMode
    }

    internal fun updateBuildingExtrusion(displaySettings: MapDisplaySettings?) {
        // A null settings object leaves the scene features unchanged.
        val settings = displaySettings ?: return
        val enableFeatures = mutableListOf<Pair<String, String>>()
        val disableFeatures = mutableListOf<String>()
        if (settings.show3DBuildings) {
            enableFeatures.add("building extruded" to "all")
        } else {
            disableFeatures.add("building extruded")
        }
        // Both calls run every time; one of the two collections is always empty.
        mapView.mapScene.enableFeatures(enableFeatures.toMap())
        mapView.mapScene.disableFeatures(disableFeatures)
    }

    suspend fun showMarkers(destination: Destination) {
        mapView.mapScene.removeMapMarkers(markers)
        val dest = destination.markers.map { it.toGalroRoMarker(context, navigationMarker) }
        markers = dest
        mapView.mapScene.addMapMarkers(markers)
    }

    internal fun installGestureListeners() {
        mapView.gestures.tapListener = NavigationTapHandler(mapView, this)
        mapView.gestures.doubleTapListener = DoubleTapHandler(mapView, this)
        mapView.gestures.twoFingerTapListener = NavigationTwoFingerTapHandler(mapView, this)
        mapView.gestures.panListener = NavigationPanHandler(this)
        mapView.gestures.pinchRotateListener = NavigationPinchRotateHandler(this)
        mapView.gestures.twoFingerPanListener = NavigationTwoFingerPanHandler(this)
    }
}
