package app.ui.map

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.map.state.SubZonesLayerState
import app.map.state.toGeoBox
import galroro.CameraController
import galroro.GalroRoState
import galroro.ZoomRange
import app.map3.MapComposables
import app.map3.MapListeners
import app.maps2.CameraAnimationTiming
import app.maps2.CameraUpdateEvents
import app.maps2.fromBounds
import app.maps2.GCCameraUpdatePaddingPercent
import app.maps2.MapScheme
import app.mydrive.ui.observeCameraFlow
import app.result.Result
import com.here.sdk.mapview.MapView
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * HERE map of the sub zones with the feature overlay; follows [cameraUpdates] and reports the
 * visible bounds to [viewModel].
 */
@Composable
fun SubzonesMapHEREImpl(
    modifier: Modifier,
    featuresRes: Result<SubZonesLayerState>,
    subZones: SubZonesState,
    viewModel: SubZonesViewModel,
    cameraUpdates: Flow<CameraUpdateEvents>,
) {
    // The start fits defaultBounds with fractional padding and no animation. It is remembered so
    // recomposition does not reset the camera.
    val cameraController = remember {
        CameraController(
            fromBounds(viewModel.defaultBounds.toGeoBox(),
                GCCameraUpdatePaddingPercent(right = 0.05, top = 0.10, bottom = 0.05),
                CameraAnimationTiming.IMMEDIATE))
    }
    val mapViewRef = remember {
        mutableStateOf<MapView?>(null)
    }

    // Construct the GalroRoState once (remember) so it's not recreated every recomposition
    val mapState = remember {
        val mapScheme = mutableStateOf(MapScheme.NORMAL)
        // Zoom is kept within 7 to 22. isZoomedIn turns true above 17.
        val allowedZoomRange = mutableStateOf(ZoomRange(7.0, 22.0))
        GalroRoState(
            cameraState = cameraController,
            zoomRange = allowedZoomRange,
            scheme = mapScheme
        )
    }

    // Index 0 of the R8-merged MapActionLambda, the zoom test.
    val isZoomedIn = remember { derivedStateOf { mapState.cameraState.cameraPosition.zoom > 17.0 } }
    // Set to true once the map view is ready (HereMapViewFactory); observeCameraFlow holds camera updates until then.
    val interacted = remember {
        MutableStateFlow(false)
    }
    val listeners = MapListeners()
    MapComposables.showMapView(modifier, mapViewRef, interacted, mapState, listeners) {
        MapOverlayContent(featuresRes, subZones, viewModel, isZoomedIn)
    }
    observeCameraFlow(mapState, cameraUpdates, interacted)

    // Keyed on Unit, the loop starts once and is cancelled when this leaves composition. Later
    // loop instances are ignored.
    LaunchedEffect(Unit, SubzonesMapBoundsLoop(mapState, viewModel))
}
