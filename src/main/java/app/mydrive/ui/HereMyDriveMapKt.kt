package app.mydrive.ui

import C0.J1_2
import G1.N_2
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
import composeutil.isLandscape
import composeutil.isTablet
import composeutil.viewModelEventEffect
import driveflow.BooleanFlow
import app.managers.MyDriveManager.MyDriveUiState
import app.map.state.MapDisplayState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import app.maps.MapHandler
import maps.HereMap
import app.map3.MapListeners
import galroro.GalroRoState
import galroro.ZoomRange
import app.mydrive.MyDriveViewModel

@Composable
fun HandleMapDisplayState(mapState: GalroRoState, viewModel: MyDriveViewModel) {
    viewModelEventEffect(viewModel.mapHandler.displayState) { displayState: MapDisplayState ->
        mapState.mapType.value = displayState.mapType
        mapState.zoomRange.value = ZoomRange(displayState.minZoom, displayState.maxZoom)
        mapState.followUser.value = displayState.followUser
    }
}

@Composable
fun observeCameraFlow(mapState: GalroRoState, cameraFlow: Flow<*>, zoneState: BooleanFlow) {
    val unit = Unit
    // The effect is keyed on Unit, so later recompositions do not restart it.
    viewModelEventEffect(
        combine(cameraFlow, zoneState, CameraZoneCombiner(3, null)),
        key = unit,
        block = CameraUpdateHandler(mapState.controller, null)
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
    val sheetHeight = J1_2.g((stateFlow.value as MapDisplayState).bottomInset)
    val mapViewState = remember { mutableStateOf<MapView?>(null) }
    val cameraBoundsFlow = remember { MutableStateFlow(false) }
    val managerState = viewModel.manager.uiStateFlow.collectAsState()
    val markerListeners = remember {
        MapListeners().apply {
            onMarkerPressed = viewModel::markerPressed
            onLongPress = viewModel::longPressEvent
            onMarkerDrag = viewModel::dragMarkerEvent
            onDrag = viewModel::onDrag
        }
    }
    // These flags are reassigned from the current UI state on every recomposition. Only the
    // callbacks are remembered.
    markerListeners.longPressEnabled = managerState.value is MyDriveUiState.Editing
    markerListeners.markerDragEnabled =
        managerState.value is MyDriveUiState.Editing || managerState.value is MyDriveUiState.Moving
    // Marker clicks work only while viewing and while the camera is not following the user.
    markerListeners.markerClickEnabled =
        managerState.value is MyDriveUiState.Viewing && !(stateFlow.value as MapDisplayState).followUser
    markerListeners.mapDragEnabled = managerState.value is MyDriveUiState.Moving
    HereMap(
        modifier,
        mapViewState,
        cameraBoundsFlow,
        mapState,
        markerListeners,
        content
    )
    val mapView = mapViewState.value
    // HereMap fills mapViewState, and the camera effects below are skipped until it holds a view.
    if (mapView != null) {
        observeCameraFlow(
            mapState,
            mapHandler.cameraFlow,
            BooleanFlow(cameraBoundsFlow, 1)
        )
        MapPositionEffect(mapState, viewModel)
        MapCenterEffect(sheetHeight, mapView)
        updateWatermarkLocation(sheetHeight, mapView)
        HandleMapDisplayState(mapState, viewModel)
    }
}

@Composable
fun MapCenterEffect(sheetHeight: Float, view: MapView) {
    // With no sheet, or on a tablet, the default principal point is kept.
    val hasSheet = sheetHeight > 0.0f && !isTablet()
    if (hasSheet) {
        // Runs once per composition lifetime, so a later change in sheet height does not move the
        // principal point.
        LaunchedEffect(Unit) {
            val startX = view.width
            val startY = view.height - sheetHeight.toInt()
            // Centres the camera on the area above the sheet. A 1080x2000 view with a 600 sheet
            // gives (540, 700).
            val startPoint = Point2D(startX / 2.0, startY / 2.0)
            view.camera.setPrincipalPoint(startPoint)
        }
    }
}

@Composable
fun MapPositionEffect(mapState: GalroRoState, viewModel: MyDriveViewModel) {
    // Zoom and bounds are collected in separate effects, so each runs independently. Both start
    // once.
    LaunchedEffect(Unit) {
        val positions = snapshotFlow { mapState.cameraPosition }
        positions.collect(ZoomCollector(viewModel))
    }
    LaunchedEffect(Unit) {
        val flow = N_2.l(snapshotFlow { mapState.cameraPosition })
        flow.collect(CameraBoundsCollector(mapState, viewModel))
    }
}

@Composable
fun updateWatermarkLocation(sheetHeight: Float, view: MapView) {
    // x is 1.0 only on a phone in portrait, otherwise 0.0. y sits above the sheet, for example 1 -
    // 600/2000 = 0.7.
    val anchor = Anchor2D(if (!isLandscape()) (if (!isTablet()) 1.0 else 0.0) else 0.0, 1.0 - sheetHeight / view.height)
    val d3 = 2.0
    // The offset is minus half the watermark size on each axis.
    view.setWatermarkLocation(
        anchor,
        Point2D(-view.watermarkSize.width / d3, -view.watermarkSize.height / d3)
    )
}
