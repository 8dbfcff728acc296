package app.bottomsheet

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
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
import app.ui.compose2.ExpandedSheetHandle
import app.ui.compose2.rememberShimmer
import placeholder.PlaceholderItem

/**
 * The rows of the manager map's routes sheet ([OverviewScreen]): the fleet totals ([sortState]
 * commits, [filterState] routes), the day's stop and package counts, the "Active routes" header,
 * then the day's routes, or eight placeholders while [loading]. A tap on a route selects it on
 * [actions] ([AdminScreenCallbacks.onChange]), which focuses it on the map; [selectionState] is
 * outlined.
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
            ListItemContent(items, selectionState, actions, MapSheetRouteActions)(this, index)
        }
    }
}

/**
 * On the map the selection alone shows the route (its stops on the map); the sheet has no
 * navigation of its own to open the route details or the driver's conversation.
 */
private object MapSheetRouteActions : StopActionListener {
    override fun onStopClick(stop: ActiveRouteState) = Unit

    override fun onStopMoved(stop: ActiveRouteState) = Unit
}

/** The sheet's drag handle, in the primary colour while [expanded]. */
@Composable
fun DragHandle(expanded: Boolean) {
    if (expanded) ExpandedSheetHandle() else app.ui.compose2.SheetHandle()
}
