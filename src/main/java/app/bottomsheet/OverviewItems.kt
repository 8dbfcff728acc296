package app.bottomsheet

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.navigation.NavHostController
import app.admin.ActionItemContent
import app.admin.ActiveRouteState
import app.admin.AdminScreenCallbacks
import app.admin.ItemListComposable
import app.admin.ListItemContent
import app.admin.PackageStatusState
import app.admin.RefreshItemContent
import app.admin.RouteItemContent
import app.admin.RouteProgressState
import app.admin.StopActionListener
import app.admin.StopStatusState
import app.routes.StopsState
import app.ui.compose2.ExpandedSheetHandle
import app.ui.compose2.rememberShimmer
import placeholder.PlaceholderItem

/**
 * The rows of the manager map's routes sheet ([OverviewScreen]): the fleet totals ([sortState]
 * commits, [filterState] routes), the day's stop and package counts, the "Active routes" header,
 * then the day's routes, or eight placeholders while [loading]. A tap on a route selects it on
 * [actions] ([AdminScreenCallbacks.onChange]), which focuses it on the map; [selectionState] is
 * outlined; a row's menu acts through [LocalSheetRouteActions].
 */
fun LazyListScope.overviewItems(
    loading: Boolean,
    items: List<ActiveRouteState>,
    sortState: RouteProgressState,
    filterState: RouteProgressState,
    selectionState: ActiveRouteState,
    packageStatus: PackageStatusState,
    stopStatus: StopStatusState,
    actions: AdminScreenCallbacks,
) {
    item { RouteItemContent(rememberShimmer(), sortState, filterState)(this) }
    item { RefreshItemContent(stopStatus, rememberShimmer())(this) }
    item { ActionItemContent(packageStatus, rememberShimmer())(this) }
    item(content = OverviewItemSingletons.activeRoutesItemLambda)
    if (loading) {
        val placeholders = List(8) { PlaceholderItem(it) }
        items(placeholders.size, key = { placeholders[it].index }) { index ->
            ItemListComposable(placeholders, rememberShimmer())(this, index)
        }
    } else {
        items(items.size, key = { items[it].routeId }) { index ->
            ListItemContent(items, selectionState, actions, LocalSheetRouteActions.current)(this, index)
        }
    }
}

/**
 * What a route row of the manager map's sheet opens: a tap only selects the route (its stops show
 * on the map); the row's driver action opens the conversation with that driver, as on the overview.
 */
internal class MapSheetRouteActions(private val navController: NavHostController) : StopActionListener {
    override fun onStopClick(stop: ActiveRouteState) = Unit

    override fun onStopMoved(stop: ActiveRouteState) = StopsState(navController).onStopMoved(stop)
}

/** The route actions of the sheet's rows, given by the manager map that hosts the sheet. */
internal val LocalSheetRouteActions =
    staticCompositionLocalOf<StopActionListener> { error("The routes sheet is drawn outside the manager map") }

/** The sheet's drag handle, in the primary colour while [expanded]. */
@Composable
fun DragHandle(expanded: Boolean) {
    if (expanded) ExpandedSheetHandle() else app.ui.compose2.SheetHandle()
}
