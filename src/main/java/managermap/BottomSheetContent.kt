package managermap

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.material.BottomSheetState
import app.admin.ActiveRouteState
import app.admin.AdminViewModel
import app.admin.PackageStatusState
import app.admin.RouteProgressState
import app.admin.StopStatusState
import app.admin.RoutesState
import app.bottomsheet.StopsSheetContent
import app.maps2.ModeCallback
import app.maps2.RouteStateManager
import app.routes.RoutesSheetContent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Sheet content of the manager map: the route overview in [ModeCallback.DRIVERS]
 * mode, otherwise the stops of the selected route.
 */
@Composable
internal fun BottomSheetContent(
    bottomSheetState: BottomSheetState,
    showBottomSheet: Boolean,
    mode: ModeCallback,
    routesState: RoutesState,
    adminViewModel: AdminViewModel,
    routeStatus: RouteStateManager,
    screen: ManagerMapViewModel,
    coroutineScope: CoroutineScope,
    density: Density,
    peekSizeState: MutableState<Dp>,
) {
    // Back is handled here only while the sheet is expanded and showBottomSheet is off; in that
    // case it launches the sheet's collapse() in coroutineScope.
    BackHandler(
        enabled = bottomSheetState.isExpanded && !showBottomSheet,
        onBack = { coroutineScope.launch(block = BottomSheetShowCoroutine(bottomSheetState)) },
    )
    when (mode) {
        ModeCallback.DRIVERS -> {
            // This callback is remembered without keys, so it keeps the first density, screen and
            // state it was given.
            val onSizeChanged = remember { SheetSizeChanged(density, screen, peekSizeState) }
            val routes = routesState.routes
            // This action is not remembered, so a new one is made on every recomposition.
            val openDrawer = adminViewModel::openDrawer
            val routeProgress = routeStatus.completedState.value ?: RouteProgressState(otherText = emptyList(), progressText = "")
            val stopStatus = routeStatus.progressState.value ?: StopStatusState()
            val packageStatus = routeStatus.statsState.value ?: PackageStatusState()
            RoutesSheetContent(
                adminViewModel,
                onSizeChanged,
                openDrawer,
                routes,
                routeStatus.commitsState.value ?: RouteProgressState(type = "Commits", otherText = emptyList(), progressText = ""),
                routeProgress,
                packageStatus,
                stopStatus,
                adminViewModel.selectedRoute.value ?: ActiveRouteState(routeId = -1),
            )
        }

        else -> {
            val stopSelection = screen.routeMarkers
            // The filtered, sorted stops as last posted (grouped by location there; a state, so a late sheet has them).
            val filteredStops = stopSelection.stopsState.collectAsState().value.flatten()
            // Keyed on screen, so a new listener is made only when the view model instance
            // changes.
            val listener = remember(screen) { SheetListener(screen, peekSizeState) }
            val route = adminViewModel.selectedRoute.value
            // With no selected route, stops mode draws no sheet content.
            if (route != null) {
                StopsSheetContent(
                    route,
                    filteredStops,
                    listener,
                )
            }
        }
    }
}
