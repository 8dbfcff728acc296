package app.nav

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.foundation.layout.Box
import app.mydrive.mapScaleContent
import com.google.android.gms.maps.CameraUpdateFactory
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import app.mainviewmodel.MainViewModel
import app.mydrive.MyDriveStopList
import app.mydrive.MapActionHandler
import app.mydrive.MapPointerHandler
import androidx.compose.ui.input.pointer.pointerInput
import app.ui.compose2.LocalMapSettings
import app.ui2.ViewModelActions
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.MapProperties
import com.google.maps.android.compose.MapType
import com.google.maps.android.compose.MapUiSettings
import com.google.maps.android.compose.Marker
import com.google.maps.android.compose.MarkerState
import com.google.maps.android.compose.rememberCameraPositionState
import androidx.compose.runtime.collectAsState
import app.manager.RemoteConfigManager2
import app.map.marker.EntryPointMarkerInfo
import app.map.marker.SelectedMarkerInfo
import app.map.marker.TerminalMarkerInfo
import app.mydrive.ui.drawStopsLayer
import app.mydrive.ui.galroRoContent
import galroro.CameraController
import galroro.GalroRoState
import kotlinx.coroutines.flow.MutableStateFlow
import org.koin.compose.koinInject

/**
 * My Drive's map screens: the route day's stops on the map, one marker each, under the map controls, which move
 * the camera through the view model's cameraCommands. A tap on the map runs
 * [onMapClick], a tap on a marker [onStopClick] with its stop's id.
 */
@Composable
fun MapNavHost(
    scope: MapScope,
    navController: NavHostController,
    stateHolder: MainViewModel,
    onMapClick: () -> Unit,
    sheetState: () -> Any?,
    onStopClick: ViewModelActions,
) {
    NavHost(navController, startDestination = "myDriveMap") {
        composable("myDriveMap") { entry ->
            val destinationScope = this
            val stops = remember(scope.viewModel) { MyDriveStopList.of(scope.viewModel).stops }
            val settings = LocalMapSettings.current
            val cameraPositionState = rememberCameraPositionState {
                position = CameraPosition.fromLatLngZoom(LatLng(0.0, 0.0), scope.viewModel.locationRepo.zoom)
            }
            // The camera starts on the open stop, else the first one, once the stops are in.
            val center = stops.value.find { it.id == scope.selectedStop.value } ?: stops.value.firstOrNull()
            if (center != null && cameraPositionState.position.target == LatLng(0.0, 0.0)) {
                cameraPositionState.position = CameraPosition.fromLatLngZoom(center.googleLatLng, scope.viewModel.locationRepo.zoom)
            }
            // The compass of the map controls turns with the camera.
            val bearing = remember { derivedStateOf { cameraPositionState.position.bearing.toDouble() } }
            LaunchedEffect(scope.viewModel) {
                scope.viewModel.cameraCommands.collect { move ->
                    // Set in place: CameraUpdateFactory needs the Maps SDK's native side, which a host without it lacks.
                    cameraPositionState.position = move(cameraPositionState.position)
                }
            }
            val useHereMap = koinInject<RemoteConfigManager2>().hereConfigState.collectAsState()
            Box(Modifier.fillMaxSize()) {
            // The HERE config's useGalroRo flag ("use_here_map") picks the HERE map over Google's.
            if (useHereMap.value.useGalroRo) {
                val mapState = remember { GalroRoState(CameraController()) }
                // My Drive has no terminal, entry-point or pulsing-selection source: those layers stay empty.
                val none = remember { Triple(MutableStateFlow<TerminalMarkerInfo?>(null), MutableStateFlow(emptyList<EntryPointMarkerInfo>()), MutableStateFlow<SelectedMarkerInfo?>(null)) }
                galroRoContent(Modifier.fillMaxSize(), scope.viewModel, mapState) {
                    drawStopsLayer(scope.viewModel.stopLayer.itemsState, none.first, none.second, none.third, true)
                }
            } else
            GoogleMap(
                modifier = Modifier.fillMaxSize(),
                cameraPositionState = cameraPositionState,
                properties = MapProperties(
                    isMyLocationEnabled = settings.isMyLocationEnabled,
                    isTrafficEnabled = settings.isTrafficEnabled,
                    minZoomPreference = settings.minZoom,
                    mapType = if (settings.isHybrid) MapType.HYBRID else MapType.NORMAL,
                ),
                uiSettings = MapUiSettings(rotationGesturesEnabled = settings.rotateGesturesEnabled, zoomControlsEnabled = false),
                onMapClick = { onMapClick() },
                // A long press adds a stop there, or moves the stop being edited (MyDriveViewModel.longPressEvent).
                onMapLongClick = { scope.viewModel.mapHandler.onMapLongClick(it) },
            ) {
                stops.value.forEach { stop ->
                    Marker(
                        state = MarkerState(stop.googleLatLng),
                        title = stop.recipientName,
                        alpha = if (scope.selectedStop.value == null || scope.selectedStop.value == stop.id) 1f else 0.6f,
                        onClick = { onStopClick(stop.id); false },
                    )
                }
            }
            // While zoning the Google map doesn't pan: a drag over it draws a priority zone (StopDetailScreen's touches).
            val display = scope.viewModel.mapHandler.displayState.collectAsState()
            if (!display.value.panEnabled && !useHereMap.value.useGalroRo) {
                val handler = remember { MapPointerHandler(MapActionHandler(2, cameraPositionState, scope.viewModel)) }
                Box(Modifier.fillMaxSize().pointerInput(Unit, handler))
            }
            // The map controls: compass, follow button, banner and speed.
            mapScaleContent(scope.viewModel, stateHolder, bearing)(destinationScope, entry)
            }
        }
    }
}
