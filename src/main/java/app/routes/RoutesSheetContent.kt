package app.routes

import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import app.admin.ActiveRouteState
import app.admin.AdminViewModel
import app.admin.PackageStatusState
import app.admin.RouteProgressState
import app.admin.StopStatusState
import app.bottomsheet.OverviewPanel
import kotlinx.collections.immutable.ImmutableList

/**
 * The manager map's routes sheet: the overview ([OverviewPanel]) of [routes] with the fleet totals
 * ([overallProgress] commits, [routeProgress] routes) and the day's counts; [selection] is
 * outlined. [onSizeChanged] gets the header's height in px (the sheet's peek height), [openDrawer]
 * runs from the menu button of wide layouts. While the routes load the list shows placeholders
 * and the header a progress bar.
 */
@Composable
fun RoutesSheetContent(
    adminViewModel: AdminViewModel,
    onSizeChanged: (Int) -> Unit,
    openDrawer: () -> Unit,
    routes: ImmutableList<ActiveRouteState>,
    overallProgress: RouteProgressState,
    routeProgress: RouteProgressState,
    packageStatus: PackageStatusState,
    stopStatus: StopStatusState,
    selection: ActiveRouteState,
) {
    val loading = adminViewModel.routeStateManager.routesFlow.collectAsState().value.isLoading
    OverviewPanel(
        onItemSelected = onSizeChanged,
        // The sheet takes no scroll of the list before the list does.
        nestedScrollConnection = remember { object : NestedScrollConnection {} },
        lazyListState = rememberLazyListState(),
        headerHeight = remember { mutableIntStateOf(0) },
        visibleState = rememberUpdatedState(loading),
        menuCallback = openDrawer,
        expanded = loading,
        items = routes,
        sortState = overallProgress,
        filterState = routeProgress,
        selectionState = selection,
        packageStatus = packageStatus,
        stopStatus = stopStatus,
        actions = adminViewModel,
    )
}
