package app.maps

import app.map.marker.MarkerInfo
import app.map.marker.Marker
import app.map.state.GeoBox2
import app.map.state.GeoLatLng
import app.map.state.MapBounds
import app.map.state.MapDisplayState
import app.map.state.NavigationStepsState
import app.map.state.SubZonesLayerState
import com.google.android.gms.maps.model.LatLng
import app.maps2.CameraUpdateEvents
import androidx.lifecycle.LiveData
import com.google.android.gms.maps.GoogleMap
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * StopsEffects and SubZonesEffects collect these streams, and rememberMapController calls onResume
 * on every lifecycle resume.
 */
interface MapHandler : GoogleMap.OnMarkerClickListener {

    fun setFilter(
        location: GeoLatLng
    )

    fun cameraMoves(): StateFlow<List<LatLng>>

    val subZones: MutableStateFlow<SubZonesLayerState>

    /**
     * Each emission goes to the camera controller's applyUpdate.
     */
    fun updates(): Flow<Any>

    val markers: StateFlow<List<Marker>>

    val clusters: StateFlow<NavigationStepsState>

    val selection: StateFlow<MapDisplayState?>

    fun setCameraBounds(
        range: MarkerInfo
    )

    fun setZoom(zoom: Float)

    fun onResume()


    /**
     * Observed by bindHandlerEffects.
     */
    val zoomLevel: LiveData<Int>

    val events: SharedFlow<CameraUpdateEvents>

    fun moveCamera(
        location: GeoBox2,
        duration: Double,
    )

    /** The Google map's type and zoom range (MapHandler2 keeps it in [selection]). */
    val displayState: StateFlow<MapDisplayState>

    /** Boxes the camera is to show, as handed to [moveCamera]. */
    val cameraBounds: Flow<MapBounds>

    fun onMapLongClick(latLng: LatLng)

    /** The user moved the camera by a gesture (reported once per shown map). */
    fun onUserMovedMap()

    /** The camera came to rest showing [bounds] at [zoom]. */
    fun onCameraIdle(bounds: MapBounds, zoom: Double)
}
