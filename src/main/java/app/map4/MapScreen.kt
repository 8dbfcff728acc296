package app.map4

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.logging.Logger2 as Logger
import app.map.camera.bindMapStateWith
import galroro.CameraController
import galroro.GalroRoState
import app.map3.MapListeners
import app.map.view.bindMapLifecycle
import app.parkingspots.ParkingSpotViewModel
import de.h0_2
import kotlinx.coroutines.flow.MutableStateFlow

@Composable
fun showMap(
    uiState: ParkingSpotViewModel.UIState,
    cameraFlow: h0_2<*>,
    mapEvents: (Any, Any, Any) -> Unit
) {
    val modifier = Modifier
    Logger.i("Map has been recomposed")
    // Remembered so each recomposition, logged just above, reuses one controller and map state
    // instead of building new ones.
    val cameraController = remember { CameraController() }
    val galroRoState =
        remember { GalroRoState(cameraController = cameraController) }
    // Remembered without keys, so the listener keeps the mapEvents lambda from the first
    // composition.
    val tapHandler = remember {
        MapListeners().apply {
            onMapStateChanged = mapEvents
            enableTapGestures = true
        }
    }
    val autoPlaceholder = remember { mutableStateOf<Any?>(null) }
    // Starts false; the callback given to bindMapStateWith sets it to true, and bindMapLifecycle
    // reads it.
    val nearMapReleasedState = remember { MutableStateFlow(false) }

    bindMapLifecycle(
        modifier,
        autoPlaceholder,
        nearMapReleasedState,
        galroRoState,
        tapHandler
    ) {
        MapOverlayContent(uiState)
    }
    bindMapStateWith(galroRoState, cameraFlow) { nearMapReleasedState.value = true }
}
