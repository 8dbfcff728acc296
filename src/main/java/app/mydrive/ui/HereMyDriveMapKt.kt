/*
 * Builds the drive map and keeps it in sync with the view model. galroRoContent shows the map and
 * sets gesture listeners from the manager's UI state. Once a map view exists, it starts the
 * camera-event, position, centering, watermark and display-state effects. Camera events reach the
 * map only while the readiness flow passed to the map is true, and camera positions feed zoom and
 * visible bounds back.
 */
package app.mydrive.ui

import androidx.compose.ui.platform.LocalDensity
import kotlinx.coroutines.flow.distinctUntilChanged
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import com.here.sdk.core.Anchor2D
import com.here.sdk.core.Point2D
import com.here.sdk.mapview.MapView
import app.ui.compose2.isLandscape
import app.ui.compose2.isTablet
import app.ui.compose2.CollectEffect as viewModelEventEffect
import app.maps2.CameraUpdateEvents
import app.managers.MyDriveManager.MyDriveUiState
import app.map.state.MapDisplayState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import app.maps.MapHandler
import app.map3.MapComposables.showMapView as HereMap
import app.map3.MapListeners
import galroro.GalroRoState
import galroro.ZoomRange
import app.mydrive.MyDriveViewModel
import app.maps2.CameraMode

@Composable
fun HandleMapDisplayState(mapState: GalroRoState, viewModel: MyDriveViewModel) {
    // Every emitted display state is copied into the map state, so scheme, zoom limits and panning
    // follow the view model.
    viewModelEventEffect(viewModel.mapHandler.displayState) { displayState: MapDisplayState ->
        mapState.scheme.value = displayState.mapType
        mapState.zoomRange.value = ZoomRange(displayState.minZoomLevel.toDouble(), displayState.maxZoomLevel.toDouble())
        mapState.panEnabled.value = displayState.panEnabled
    }
}

@Composable
fun observeCameraFlow(mapState: GalroRoState, cameraFlow: Flow<CameraUpdateEvents>, zoneState: Flow<Boolean>) {
    val unit = Unit
    // combine emits only after both flows have produced a value. Events that arrive while not
    // ready are skipped, but when readiness becomes true the latest event is applied.
    viewModelEventEffect(
        combine(cameraFlow, zoneState) { events, ready -> events to ready },
        key = unit,
        action = { (events, ready) -> if (ready) CameraUpdateHandler(mapState.cameraState, events) }
    )
}

@Composable
fun galroRoContent(
    modifier: Modifier,
    viewModel: MyDriveViewModel,
    mapState: GalroRoState,
    content: @Composable () -> Unit,
) {
    val mapHandler: MapHandler = viewModel.mapHandler
    val stateFlow = mapHandler.displayState.collectAsState()
    // Sheet height comes from the current display state and is converted to pixels with the
    // current density.
    val sheetHeight = with(LocalDensity.current) { (stateFlow.value as MapDisplayState).sheetHeight.toPx() }
    val mapViewState = remember { mutableStateOf<MapView?>(null) }
    val cameraBoundsFlow = remember { MutableStateFlow(false) }
    val managerState = viewModel.myDriveManager.uiStateFlow.collectAsState()
    // Listeners are built once and bound to view-model handlers; only their enabled flags change
    // on recomposition.
    val markerListeners = remember {
        MapListeners().apply {
            sceneListener = viewModel::markerPressed
            cameraListener = viewModel::longPressEvent
            pickHandler = viewModel::dragMarkerEvent
            featureListener = viewModel::onDrag
        }
    }
    // Pan, pinch and double tap work only while a stop is being edited. Tap works only in the
    // default state, when the camera is not following the user.
    markerListeners.panEnabled = managerState.value is MyDriveUiState.EditStop
    markerListeners.pinchEnabled =
        managerState.value is MyDriveUiState.EditStop
    markerListeners.tapEnabled =
        managerState.value is MyDriveUiState.DefaultState && (stateFlow.value as MapDisplayState).cameraMode != CameraMode.FOLLOW_USER
    markerListeners.doubleTapEnabled = managerState.value is MyDriveUiState.EditStop
    HereMap(
        modifier,
        mapViewState,
        cameraBoundsFlow,
        mapState,
        markerListeners,
        content
    )
    val mapView = mapViewState.value
    // These effects start only once the map composable has supplied a view.
    if (mapView != null) {
        observeCameraFlow(
            mapState,
            mapHandler.events,
            cameraBoundsFlow
        )
        MapPositionEffect(mapState, viewModel)
        MapCenterEffect(sheetHeight, mapView)
        updateWatermarkLocation(sheetHeight, mapView)
        HandleMapDisplayState(mapState, viewModel)
    }
}

/**
 * On a phone with a sheet, moves the principal point to the centre of the area above the sheet.
 * For example, a 1080x2000 view with a 600 px sheet gives (540, 700). Keyed on Unit, it runs once
 * per entry into composition.
 */
@Composable
fun MapCenterEffect(sheetHeight: Float, view: MapView) {
    val hasSheet = sheetHeight > 0.0f && !isTablet()
    if (hasSheet) {
        LaunchedEffect(Unit) {
            val startX = view.width
            val startY = view.height - sheetHeight.toInt()
            val startPoint = Point2D(startX / 2.0, startY / 2.0)
            view.camera.setPrincipalPoint(startPoint)
        }
    }
}

@Composable
fun MapPositionEffect(mapState: GalroRoState, viewModel: MyDriveViewModel) {
    // The first collector forwards every snapshot's zoom; the second gets only changed positions,
    // for bounds.
    LaunchedEffect(Unit) {
        val positions = snapshotFlow { mapState.cameraState.cameraPosition }
        positions.collect(ZoomCollector(viewModel))
    }
    LaunchedEffect(Unit) {
        val flow = snapshotFlow { mapState.cameraState.cameraPosition }.distinctUntilChanged()
        flow.collect(CameraBoundsCollector(mapState, viewModel))
    }
}

@Composable
fun updateWatermarkLocation(sheetHeight: Float, view: MapView) {
    // Anchor x is 1.0 only in portrait on a phone, else 0.0. Anchor y is the sheet's top edge as a
    // fraction of view height, e.g. 1 - 600/2000 = 0.7.
    val anchor = Anchor2D(if (!isLandscape()) (if (!isTablet()) 1.0 else 0.0) else 0.0, 1.0 - sheetHeight / view.height)
    val d3 = 2.0
    view.setWatermarkLocation(
        anchor,
        Point2D(-view.watermarkSize.width / d3, -view.watermarkSize.height / d3)
    )
}
