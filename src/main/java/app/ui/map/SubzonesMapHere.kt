package app.ui.map

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.map.state.SubZonesLayerState
import app.geo.toGeoBox
import galroro.CameraController
import galroro.GalroRoState
import galroro.ZoomRange
import app.map3.MapComposables
import app.map3.MapListeners
import app.maps2.CameraAnimationTiming
import app.maps2.CameraUpdateEvents
import app.maps2.CameraUpdateFactory
import app.maps2.GCCameraUpdatePaddingPercent
import app.maps2.MapScheme
import app.mydrive.ui.HereMyDriveMap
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
            CameraUpdateFactory.fromBounds(viewModel.defaultBounds.toGeoBox(),
                GCCameraUpdatePaddingPercent(0.05, 0.10, 0.05),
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
            allowedZoomRange = allowedZoomRange,
            mapSchemeState = mapScheme
        )
    }

    // The cast holds because index 0 of MapActionLambda always returns a Boolean.
    @Suppress("UNCHECKED_CAST")
    val isZoomedIn = remember { derivedStateOf(MapActionLambda(0, mapState) as () -> Boolean) }
    // Set to true by the observeCameraFlow callback and shared with bindMapView.
    val interacted = remember {
        MutableStateFlow(false)
    }
    val listeners = MapListeners()
    MapComposables.bindMapView(modifier, mapViewRef, interacted, mapState, listeners) {
        MapOverlayContent(featuresRes, subZones, viewModel, isZoomedIn)
    }
    HereMyDriveMap.observeCameraFlow(mapState, cameraUpdates) { interacted.value = true }

    // Keyed on Unit, the loop starts once and is cancelled when this leaves composition. Later
    // loop instances are ignored.
    LaunchedEffect(Unit, SubzonesMapBoundsLoop(mapState, viewModel))
}
