/*
 * Draws an editing map for a stop and its door, showing each original position next to its updated
 * one and joining the two with a polyline. MapScreen creates the camera state and the marker
 * states for the updated positions, then passes them into StopMarkers and RouteMarkers inside the
 * GoogleMap content. When a drag of an updated marker ends, onMarkerAction receives EditEvent.END,
 * that marker's info and its current position as a GeoLatLng. The camera state, the bounds flow
 * and a map-loaded flag are then handed to syncCameraState.
 */
package mapui

import timber.log.Timber
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.google.android.gms.maps.model.LatLng
import app.maps.drawPolyline
import app.maps.drawStopMarker
import app.maps.syncCameraState
import app.map.marker.MarkerInfo
import app.map.marker.MarkerType
import app.parkingspots.ParkingSpotViewModel
import app.map.state.MapBounds
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.maps.android.compose.CameraPositionState
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.MapProperties
import com.google.maps.android.compose.MapUiSettings
import com.google.maps.android.compose.MarkerState
import com.google.maps.android.compose.rememberMarkerState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import app.map.state.DragState as EditEvent
import app.map.state.GeoLatLng
import app.map.state.googleLatLngToGeoLatLng

@Composable
fun MapScreen(
    uiState: ParkingSpotViewModel.UIState,
    cameraFlow: Flow<MapBounds>,
    onMarkerAction: (EditEvent, MarkerInfo, GeoLatLng) -> Unit
) {
    Timber.i("Map has been recomposed")
    val cameraPositionState =
        remember { CameraPositionState() }
    // With no updated location, the stop marker state starts at 0,0 instead of being null, so the
    // stop marker state always exists.
    val stopLatLng = uiState.editStopInfo.updated?.location?.googleLatLng ?: LatLng(0.0, 0.0)
    val stopMarkerState: MarkerState = rememberMarkerState("stopMarker", stopLatLng)
    // rememberMarkerState uses the given position only as its initial value, so this effect moves
    // the marker whenever the updated location changes.
    LaunchedEffect(stopLatLng) {
        stopMarkerState.position = stopLatLng
    }
    val doorLatLng = uiState.editStopInfo.updated?.door?.googleLatLng
    // A null state here makes RouteMarkers skip both the updated door marker and its polyline.
    val doorMarkerState: MarkerState? = doorLatLng?.let { rememberMarkerState("doorMarker", it) }

    val context = LocalContext.current
    // Map style is loaded from a raw resource
    val mapUiState: State<MapProperties> = remember(uiState.isMyLocationEnabled) {
        // Rebuilt only when isMyLocationEnabled changes, and the raw resource style is reloaded on
        // each rebuild.
        mutableStateOf(MapProperties(isMyLocationEnabled = uiState.isMyLocationEnabled, mapStyleOptions = MapStyleOptions.loadRawResourceStyle(context, 2131820549)))
    }
    val dataState: State<MapUiSettings> = remember {
        mutableStateOf(MapUiSettings())
    }
    val isLoading = remember {
        MutableStateFlow(false)
    }
    GoogleMap(
        modifier = Modifier,
        cameraPositionState = cameraPositionState,
        contentDescription = null,
        properties = mapUiState.value,
        uiSettings = dataState.value,
        locationSource = null,
        onMapLoaded = { isLoading.value = true },
        contentPadding = PaddingValues(start = 0.dp, top = 48.dp, end = 48.dp)
    ) {
        StopMarkers(uiState, stopMarkerState, onMarkerAction)
        RouteMarkers(uiState, doorMarkerState, onMarkerAction)
    }
    syncCameraState(cameraPositionState, cameraFlow, isLoading)
}

@Composable
fun StopMarkers(
    uiState: ParkingSpotViewModel.UIState,
    markerState: MarkerState,
    onMarkerAction: (EditEvent, MarkerInfo, GeoLatLng) -> Unit
) {
    // Draw original marker
    val initialStop = uiState.editStopInfo.original.location
    val initialState: MarkerState = rememberMarkerState("stopMarker", initialStop.googleLatLng)
    drawStopMarker(initialStop, initialState)
    // Draw updated marker
    uiState.editStopInfo.updated?.location?.let { stop ->
        drawStopMarker(stop, markerState) {
            // The reported position comes from the marker state, which holds the dragged position
            // rather than the stop's stored location.
            onMarkerAction(EditEvent.END, stop, markerState.position.googleLatLngToGeoLatLng())
        }
    }
    // Line from the original to the updated position
    if (uiState.editStopInfo.updated?.location != null) {
        // Keyed on the updated marker's position only, so the line is rebuilt whenever that marker
        // moves.
        val points = remember(markerState.position) {
            listOf(initialState.position, markerState.position)
        }
        drawPolyline(points)
    }
}

@Composable
fun RouteMarkers(
    uiState: ParkingSpotViewModel.UIState,
    markerState: MarkerState?,
    onMarkerAction: (EditEvent, MarkerInfo, GeoLatLng) -> Unit
) {
    val initialDoor = uiState.editStopInfo.original.door
    val initialState: MarkerState? =
        initialDoor?.let { rememberMarkerState("stopMarker", it.googleLatLng) }
    // True while the updated door position differs from the original one
    val drawInitial = remember(initialState?.position, markerState?.position) {
        // For example, when the updated door equals the original, this is false: the original
        // marker is hidden and the updated one is drawn as DOOR_UNMOVED.
        initialState?.position != markerState?.position
    }
    val editInfo = uiState.editStopInfo
    // Draw initial marker
    if (initialDoor != null && initialState != null && drawInitial) {
        drawStopMarker(initialDoor, initialState)
    }
    // Draw updated marker
    editInfo.updated?.door?.let { marker ->
        if (markerState != null) {
            // The copy changes only the type, while the callback still receives the uncopied
            // marker.
            drawStopMarker(marker.copy(
                type = if (drawInitial) MarkerType.DOOR_MOVED else MarkerType.DOOR_UNMOVED
            ), markerState) {
                onMarkerAction(
                    EditEvent.END,
                    marker,
                    markerState.position.googleLatLngToGeoLatLng()
                )
            }
        }
    }
    // Draw polyline
    if (initialState != null && markerState != null) {
        // The polyline is drawn whenever both states exist, even when the two positions are equal.
        val points = remember(markerState.position) {
            listOf(initialState.position, markerState.position)
        }
        drawPolyline(points)
    }
}
