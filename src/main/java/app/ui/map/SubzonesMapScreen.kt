/*
 * Shows a Google map of the sub zones, with the polygon layer drawn inside it and the camera
 * driven by a flow of camera update events. Map properties and UI settings are built once through
 * remember, so the location permission is read only on first composition. A boolean state flow
 * turns true once the map finishes loading, and initMapContent receives it together with the
 * camera updates.
 */
package app.ui.map

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.drive.markers.SubzonesMapLayer as SubzonePolygons
import app.maps2.CameraUpdateEvents
import app.maps.camera.initMapContent
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.MapProperties
import com.google.maps.android.compose.MapUiSettings
import com.google.maps.android.compose.rememberCameraPositionState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/** Google map of the sub zones, moved by [cameraUpdates]. */
@Composable
fun SubzonesMapGoogleImpl(
    viewModel: SubZonesViewModel,
    cameraUpdates: Flow<CameraUpdateEvents>,
) {
    // The camera starts centred on the default bounds at zoom 3 until a camera event moves it.
    val cameraPositionState = rememberCameraPositionState {
        // Start on the default bounds
        position = CameraPosition.fromLatLngZoom(viewModel.defaultBounds.center, 3f)
    }
    val context = LocalContext.current
    val state = remember {
        // Map style from a raw resource
        val mapStyle = MapStyleOptions.loadRawResourceStyle(context, 2131820549)
        // The own-location dot is enabled only when fine location is not denied. Because the value
        // is remembered, a later permission change does not update it.
        val showMyLocation = !viewModel.permissions.isFineLocationDenied()
        mutableStateOf(
            MapProperties(
                isMyLocationEnabled = showMyLocation,
                mapStyleOptions = mapStyle,
            )
        )
    }
    val uiSettings = remember {
        mutableStateOf(
            MapUiSettings(
                compassEnabled = false,
                indoorLevelPickerEnabled = false,
                mapToolbarEnabled = false,
                myLocationButtonEnabled = false,
                tiltGesturesEnabled = false,
                zoomControlsEnabled = false,
            )
        )
    }

    val reportBoundsFlow = remember { MutableStateFlow(false) }
    val mapState = state.value
    val mapUiSettings = uiSettings.value
    // onMapLoaded sets reportBoundsFlow to true, which marks when the map has finished loading.
    GoogleMap(
        modifier = Modifier.fillMaxWidth(),
        cameraPositionState = cameraPositionState,
        properties = mapState,
        uiSettings = mapUiSettings,
        onMapLoaded = { reportBoundsFlow.value = true },
    ) {
        SubzonePolygons(cameraPositionState, viewModel.filterState)
    }

    // Handle camera updates
    cameraPositionState.initMapContent(cameraUpdates, reportBoundsFlow)
}
