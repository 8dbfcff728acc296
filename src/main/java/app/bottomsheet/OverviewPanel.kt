/*
 * Wraps the overview screen in a white, elevated surface whose top corners are rounded and bottom
 * corners square. Every parameter goes unchanged to OverviewScreen, so this composable adds only
 * the surface styling. Any new screen parameter must be threaded through both signatures.
 */
package app.bottomsheet

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.unit.dp
import app.admin.ActiveRouteState
import app.admin.AdminScreenCallbacks
import app.admin.PackageStatusState
import app.admin.StopStatusState
import app.admin.RouteProgressState
import kotlinx.collections.immutable.ImmutableList

@Composable
fun OverviewPanel(
    onItemSelected: (Int) -> Unit,
    nestedScrollConnection: NestedScrollConnection,
    lazyListState: LazyListState,
    headerHeight: MutableIntState,
    visibleState: State<Boolean>,
    menuCallback: () -> Unit,
    expanded: Boolean,
    items: ImmutableList<ActiveRouteState>,
    sortState: RouteProgressState,
    filterState: RouteProgressState,
    selectionState: ActiveRouteState,
    packageStatus: PackageStatusState,
    stopStatus: StopStatusState,
    actions: AdminScreenCallbacks,
) {
    // Used only as the radius of both top corners, for example 15 dp on the left and right top
    // edges.
    val sectionSpacing = 15.dp
    // The 4 dp elevation draws a shadow around the surface, and the zero bottom radii keep the
    // lower corners square.
    Surface(
        shape =
            RoundedCornerShape(
                topStart = sectionSpacing,
                topEnd = sectionSpacing,
                bottomEnd = 0.dp,
                bottomStart = 0.dp,
            ),
        color = Color.White,
        elevation = 4.dp,
    ) {
        OverviewScreen(
            onItemSelected = onItemSelected,
            nestedScrollConnection = nestedScrollConnection,
            lazyListState = lazyListState,
            headerHeight = headerHeight,
            visibleState = visibleState,
            menuCallback = menuCallback,
            expanded = expanded,
            items = items,
            sortState = sortState,
            filterState = filterState,
            selectionState = selectionState,
            packageStatus = packageStatus,
            stopStatus = stopStatus,
            actions = actions,
        )
    }
}
