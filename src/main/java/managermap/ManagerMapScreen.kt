package managermap

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.List
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.material.BottomSheetScaffold
import androidx.compose.material.BottomSheetValue
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.rememberBottomSheetScaffoldState
import androidx.compose.material.rememberBottomSheetState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import app.admin.AdminViewModel
import app.bottomsheet.LocalSheetRouteActions
import app.bottomsheet.MapSheetRouteActions
import androidx.navigation.NavHostController
import app.ui2.isWideLayout
import app.maps.GoogleMapScaffold
import app.maps.camera.initMapContent
import app.maps2.MapCameraUpdate2
import app.maps2.ModeCallback
import app.ui.compose.AppScaffold
import app.ui.compose.RoundIconButton
import app.ui.compose.ScreenConfig
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import org.koin.androidx.compose.koinViewModel

/**
 * Toolbar over the map: the list button, which closes the map and goes back to the routes list.
 */
@Composable
fun ManagerMapToolbar(
    closeAction: () -> Unit,
) {
    Box(modifier = Modifier.fillMaxSize().padding(8.dp)) {
        // The list button is shown whether or not the panel is collapsed.
        Box(modifier = Modifier.align(Alignment.TopEnd)) {
            RoundIconButton(Icons.AutoMirrored.Filled.List, closeAction)
        }
    }
}

@Composable
fun ManagerMapPresenter(
    viewModel: ManagerMapViewModel,
    googleMap: GoogleMap?,
) {
    // Without the map, nothing is bound.
    if (googleMap == null) return
    val mapHandler = viewModel.mapController
    DisposableEffect(googleMap, mapHandler) {
        googleMap.setOnMarkerClickListener(mapHandler::onMarkerClick)
        onDispose { googleMap.setOnMarkerClickListener(null) }
    }
    // Every emission of the drivers list is passed to the driver markers.
    LaunchedEffect(googleMap, viewModel) {
        val shown = mutableListOf<Marker>()
        viewModel.loadingState.itemsState.collect { drivers ->
            shown.forEach { it.remove() }
            shown.clear()
            drivers.forEach { driver ->
                val marker = googleMap.addMarker(
                    MarkerOptions().position(LatLng(driver.lat, driver.lon)).title(driver.initials)
                )
                if (marker != null) {
                    marker.tag = driver
                    shown += marker
                }
            }
        }
    }
}

/**
 * The manager's map of all drivers. A driver marker focuses that driver's route; [closeAction]
 * goes back to the routes list. A routes sheet row's "Contact driver" opens that driver's
 * conversation through [navController].
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ManagerMapScreen(
    host: AdminViewModel,
    navController: NavHostController,
    closeAction: () -> Unit,
) {
    val viewModel: ManagerMapViewModel = koinViewModel()
    val mapHandler = viewModel.mapController
    // DRIVERS is used until routeState emits a tab.
    val selectedTab = host.routeStateManager.mode.collectAsState().value

    // The map is shown from the first camera bounds the view model asks for.
    LaunchedEffect(mapHandler) {
        val first = mapHandler.events
            .map { it.events.filterIsInstance<MapCameraUpdate2.BoundsUpdate>().firstOrNull() }
            .first { it != null }!!
        // The map scaffold takes bounds only while it collects them (the channel keeps none for later).
        mapHandler.boundsChannel.subscriptionCount.first { it > 0 }
        mapHandler.moveCamera(first.bounds, 0.0)
    }

    // With a route focused, back returns to the drivers.
    BackHandler(enabled = selectedTab == ModeCallback.ROUTE) { viewModel.refresh() }

    AppScaffold(viewModel, ScreenConfig(false, false, 0.0f, true, false, null)) { padding ->
        // The sheet over the map (routes, or a focused route's stops): it peeks its header, and on narrow layouts every mode change
        // collapses it. Wide layouts start with it expanded and refuse every change (ExpandedFilter).
        val isWide = isWideLayout()
        val sheetState = rememberBottomSheetState(
            if (isWide) BottomSheetValue.Expanded else BottomSheetValue.Collapsed,
            confirmStateChange = remember(isWide) { ExpandedFilter(isWide) },
        )
        if (!isWide) {
            LaunchedEffect(viewModel, sheetState) { ManagerSheetEffect(viewModel, sheetState).run() }
        }
        val density = LocalDensity.current
        val coroutineScope = rememberCoroutineScope()
        val peekSizeState = remember(viewModel) { mutableStateOf(0.dp) }
        val routeStates = host.routeStateManager
        val routes = routeStates.routesFlow.collectAsState().value
        BottomSheetScaffold(
            sheetContent = {
                CompositionLocalProvider(LocalSheetRouteActions provides remember(navController) { MapSheetRouteActions(navController) }) {
                    // Today's routes while the drivers show; a focused route's stops (BottomSheetContent).
                    BottomSheetContent(sheetState, isWide, selectedTab, routes, host, routeStates, viewModel, coroutineScope, density, peekSizeState)
                }
            },
            modifier = Modifier.padding(padding),
            scaffoldState = rememberBottomSheetScaffoldState(bottomSheetState = sheetState),
            sheetPeekHeight = peekSizeState.value,
            sheetBackgroundColor = Color.Transparent,
            sheetElevation = 0.dp,
        ) { _ ->
            val mapLoaded = remember { MutableStateFlow(false) }
            // The map lies under the sheet; the sheet's height pads the camera (setMapPadding).
            val googleMap = GoogleMapScaffold(PaddingValues(), mapHandler, GoogleMapCoroutine()) { cameraState ->
                cameraState.initMapContent(mapHandler.events, mapLoaded)
                ManagerMapToolbar(closeAction)
            }
            LaunchedEffect(googleMap) { mapLoaded.value = googleMap != null }
            ManagerMapPresenter(viewModel, googleMap)
        }
    }
}
