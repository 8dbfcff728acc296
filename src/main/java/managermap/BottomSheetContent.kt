package managermap

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import app.admin.AdminViewModel
import app.admin.RoutesState
import app.bottomsheet.BottomSheetState
import app.bottomsheet.StopsSheetContent
import app.mapmode.ManagerMapMode
import app.mapmode.RouteSheetStates
import app.routes.RoutesSheetContent
import app.ui.compose2.StopDisplay
import app.ui2.AppHelpers
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.CoroutineScope

/**
 * Sheet content of the manager map: the route overview in [ManagerMapMode.ROUTE]
 * mode, otherwise the stops of the selected route.
 */
@Composable
internal fun BottomSheetContent(
    bottomSheetState: BottomSheetState,
    showBottomSheet: Boolean,
    mode: ManagerMapMode,
    routesState: RoutesState,
    adminViewModel: AdminViewModel,
    routeStatus: RouteSheetStates,
    screen: ManagerMapViewModel,
    coroutineScope: CoroutineScope,
    density: Density,
    peekSizeState: MutableState<Dp>,
    stops: ImmutableList<StopDisplay>,
) {
    // Back is handled here only while the sheet is visible and showBottomSheet is off; in that
    // case it launches the sheet's show() in coroutineScope.
    BackHandler(
        enabled = bottomSheetState.isVisible() && !showBottomSheet,
        onBack = SheetAndMuteAction(0, coroutineScope, bottomSheetState),
    )
    when (mode) {
        ManagerMapMode.ROUTE -> {
            // This callback is remembered without keys, so it keeps the first density, screen and
            // state it was given.
            val onSizeChanged = remember { SheetCallbacks(0, density, screen, peekSizeState) }
            val routes = routesState.routes
            // This action is not remembered, so a new one is made on every recomposition.
            val openDrawer = DrawerOrWarningAction(0, adminViewModel)
            val routeProgress = routeStatus.routeProgress.value
            val stopStatus = routeStatus.stopStatus.value
            val packageStatus = routeStatus.packageStatus.value
            RoutesSheetContent(
                adminViewModel,
                onSizeChanged,
                openDrawer,
                routes,
                routeStatus.overallProgress.value,
                routeProgress,
                packageStatus,
                stopStatus,
                routesState.selection,
            )
        }

        else -> {
            val stopSelection = screen.stopSelection
            val filteredStops = AppHelpers.collectState(stopSelection.filteredStops).value
            // Keyed on screen, so a new listener is made only when the view model instance
            // changes.
            val listener = remember(screen) { SheetListener(screen, peekSizeState) }
            val route = adminViewModel.routeSelection.selectedRoute.value
            // With no selected route, stops mode draws no sheet content.
            if (route != null) {
                val filterText = stopSelection.filterText
                val selectedIndex = screen.stopsLoader.selectedIndex.value
                val sheetVisible = bottomSheetState.isVisible()
                val selectionState = stopSelection.selectionState.value
                StopsSheetContent(
                    filterText,
                    route,
                    stops,
                    filteredStops,
                    selectionState,
                    listener,
                    selectedIndex,
                    adminViewModel,
                    screen,
                    stopSelection,
                    sheetVisible,
                )
            }
        }
    }
}
