package mapui

import C1.s_2
import timber.log.Timber
import Q6.l_2
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.google.android.gms.maps.model.LatLng
import de.h0_2
import de.s0_2
import app.maps.SetupLambda
import maps.drawPolyline
import maps.drawStopMarker
import maps.syncCameraState
import app.map.marker.MarkerInfo
import app.map.marker.MarkerType
import app.parkingspots.ParkingSpotViewModel
import r9.N_2
import r9.S_2
import r9.b_2
import r9.r0_2
import r9.t_2
import state.EditEvent
import app.map.state.GeoLatLng
import state.googleLatLngToGeoLatLng

@Composable
fun MapScreen(
    uiState: ParkingSpotViewModel.UIState,
    cameraFlow: h0_2,
    onMarkerAction: (EditEvent, MarkerInfo, GeoLatLng) -> Unit
) {
    Timber.i("Map has been recomposed")
    val cameraPositionState =
        remember { b_2.a_2.a() }
    // Falls back to 0,0 so a stop marker state exists even when there is no updated stop.
    val stopLatLng = uiState.editInfo.updated?.stop?.googleLatLng ?: LatLng(0.0, 0.0)
    val stopMarkerState: r0_2 = s_2.r("stopMarker", stopLatLng)
    val doorLatLng = uiState.editInfo.updated?.door?.googleLatLng
    // A door marker state exists only when the updated entry has a door.
    val doorMarkerState: r0_2? = doorLatLng?.let { s_2.r("doorMarker", it) }

    val context = LocalContext.current
    // Map style is loaded from a raw resource
    val mapUiState: State<N_2> = remember {
        mutableStateOf(N_2(uiState.isMyLocationEnabled, l_2.c(context, 2131820549)))
    }
    val dataState: State<S_2> = remember {
        mutableStateOf(S_2())
    }
    val isLoading = remember {
        s0_2.a(false)
    }
    t_2.a(
        Modifier,
        cameraPositionState,
        null,
        mapUiState.value,
        dataState.value,
        null,
        null,
        SetupLambda(isLoading, 5),
        PaddingValues(start = 0.dp, top = 48.dp, end = 48.dp)
    ) {
        StopMarkers(uiState, stopMarkerState, onMarkerAction)
        RouteMarkers(uiState, doorMarkerState, onMarkerAction)
    }
    cameraPositionState.syncCameraState(cameraFlow, isLoading)
}

@Composable
fun StopMarkers(
    uiState: ParkingSpotViewModel.UIState,
    markerState: r0_2,
    onMarkerAction: (EditEvent, MarkerInfo, GeoLatLng) -> Unit
) {
    // Draw original marker
    val initialStop = uiState.editInfo.original.stop
    val initialState: r0_2 = s_2.r("stopMarker", initialStop.googleLatLng)
    initialStop.drawStopMarker(initialState)
    // Draw updated marker
    uiState.editInfo.updated?.stop?.let { stop ->
        stop.drawStopMarker(markerState) {
            // Reports the unchanged stop together with the position currently held by markerState.
            onMarkerAction(EditEvent.END, stop, markerState.a().googleLatLngToGeoLatLng())
        }
    }
    // Line from the original to the updated position
    val points = remember(markerState.a()) {
        listOf(initialState.a(), markerState.a())
    }
    points.drawPolyline()
}

@Composable
fun RouteMarkers(
    uiState: ParkingSpotViewModel.UIState,
    markerState: r0_2?,
    onMarkerAction: (EditEvent, MarkerInfo, GeoLatLng) -> Unit
) {
    val initialDoor = uiState.editInfo.original.door
    val initialState: r0_2? =
        initialDoor?.let { s_2.r("stopMarker", it.googleLatLng) }
    // True while the updated door position differs from the original one
    val drawInitial = remember(initialState?.a(), markerState?.a()) {
        initialState?.a() != markerState?.a()
    }
    val editInfo = uiState.editInfo
    // Draw initial marker
    if (initialDoor != null && initialState != null && drawInitial) {
        initialDoor.drawStopMarker(initialState)
    }
    // Draw updated marker
    editInfo.updated?.door?.let { marker ->
        if (markerState != null) {
            // Only the type changes, to show whether the door moved. The callback still receives
            // the uncopied marker.
            marker.copy(
                type = if (drawInitial) MarkerType.DOOR_MOVED else MarkerType.DOOR_UNMOVED
            ).drawStopMarker(markerState) {
                onMarkerAction(
                    EditEvent.END,
                    marker,
                    markerState.a().googleLatLngToGeoLatLng()
                )
            }
        }
    }
    // Draw polyline
    if (initialState != null && markerState != null) {
        val points = remember(markerState.a()) {
            listOf(initialState.a(), markerState.a())
        }
        points.drawPolyline()
    }
}
