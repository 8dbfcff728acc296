/*
 * Hosts the map view for the parking spot screen, drawing the overlay from the UI state and
 * passing map picks to mapEvents. The camera controller, map state, listener and view holder are
 * each remembered once, so recomposition reuses them. Boxes from cameraFlow move the camera with a
 * slow animation, one after another in emission order.
 */
package app.map4

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.logging.Logger2 as Logger
import app.map.marker.MarkerInfo
import app.map.state.DragState
import app.map.state.GeoBox2
import app.map.state.GeoLatLng
import app.map3.MapComposables
import app.maps2.CameraAnimationTiming
import app.maps2.fromBounds
import galroro.CameraController
import galroro.GalroRoState
import app.map3.MapListeners
import app.parkingspots.ParkingSpotViewModel
import com.here.sdk.mapview.MapView
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.MutableStateFlow

@Composable
fun showMap(
    uiState: ParkingSpotViewModel.UIState,
    cameraFlow: Flow<GeoBox2>,
    mapEvents: (DragState, MarkerInfo, GeoLatLng) -> Unit
) {
    val modifier = Modifier
    Logger.i("Map has been recomposed")
    val cameraController = remember { CameraController() }
    val galroRoState =
        remember { GalroRoState(cameraState = cameraController) }
    // Remembered without keys, so the handler keeps the mapEvents from the first composition.
    val tapHandler = remember {
        MapListeners().apply {
            pickHandler = mapEvents
            pinchEnabled = true
        }
    }
    val autoPlaceholder = remember { mutableStateOf<MapView?>(null) }
    val nearMapReleasedState = remember { MutableStateFlow(false) }

    MapComposables.showMapView(
        modifier,
        autoPlaceholder,
        nearMapReleasedState,
        galroRoState,
        tapHandler
    ) {
        MapOverlayContent(uiState)
    }
    // The boxes the view model frames move the camera once the map's scene has loaded.
    LaunchedEffect(cameraFlow) {
        // A new cameraFlow instance cancels this effect and restarts the wait.
        galroRoState.initializedState.first { it }
        cameraFlow.collect { bounds ->
            CameraController.animateTo(cameraController, fromBounds(bounds, null, CameraAnimationTiming.SLOW))
        }
    }
}
