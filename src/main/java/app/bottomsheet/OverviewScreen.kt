/*
 * Lays out the overview sheet content. It has a fixed header with a drag handle, an optional menu
 * button, a title and a progress bar, above a scrolling list of route items. The header's measured
 * height goes into headerHeight and is also passed to onItemSelected whenever its size changes.
 * This lets the caller learn how much space the header takes. The list joins nested scrolling
 * through the given connection and uses the caller's list state. Its items come from
 * overviewItems, with the route, sort, filter, selection, status and callback arguments passed
 * through unchanged.
 */
package app.bottomsheet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import app.R
import app.admin.ActiveRouteState
import app.admin.AdminScreenCallbacks
import app.admin.PackageStatusState
import app.admin.StopStatusState
import app.admin.RouteProgressState
import app.ui.compose2.LocalAppTheme as LocalAppColors
import app.ui2.MenuIconButton
import app.ui2.adaptivePadding
import app.ui2.isWideLayout
import kotlinx.collections.immutable.ImmutableList

@Composable
fun OverviewScreen(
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
    // Bottom padding equals the navigation bar inset, so content stays above the system navigation
    // bar. For example, a 48 dp bar gives 48 dp of padding, and no bar gives zero.
    Column(
        modifier =
            Modifier.fillMaxWidth()
                .padding(bottom = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()),
    ) {
        // The size callback is remembered with onItemSelected as its only key, so a new callback
        // is built only when that lambda changes. The headerHeight it writes is the one captured
        // when the callback was built.
        Column(
            modifier =
                Modifier.onSizeChanged(
                    // Keeps the header's measured height and reports it to the caller.
                    remember(onItemSelected) {
                        { size: IntSize ->
                            headerHeight.intValue = size.height
                            // Receives the height in pixels, as IntSize reports. It runs on first
                            // layout and on every later size change, including a change in width
                            // alone.
                            onItemSelected(size.height)
                        }
                    },
                ).background(MaterialTheme.colors.surface),
        ) {
            DragHandle(true)
            Row {
                // The menu button appears only when isWideLayout() returns true. Otherwise the
                // title starts at the row's leading edge.
                if (isWideLayout()) {
                    MenuIconButton(
                        icon = Icons.Default.Menu,
                        contentDescription = stringResource(R.string.content_menu_item_icon),
                        onClick = menuCallback,
                    )
                }
                // The title color comes from the app theme through LocalAppColors, while the text
                // style comes from MaterialTheme.
                Text(
                    "Overview",
                    modifier = Modifier.padding(16.dp),
                    color = LocalAppColors.current.titleText,
                    style = MaterialTheme.typography.h5,
                )
            }
            // Without a progress value the bar is indeterminate. Reading visibleState.value here
            // makes the header recompose when the flag changes.
            if (visibleState.value) LinearProgressIndicator()
        }
        // fillMaxSize lets the list take all the height left below the header. nestedScroll offers
        // scroll deltas to nestedScrollConnection, so a parent can consume them first.
        LazyColumn(
            modifier =
                Modifier.fillMaxSize()
                    .background(MaterialTheme.colors.background)
                    .nestedScroll(nestedScrollConnection)
                    .adaptivePadding(0f),
            state = lazyListState,
            contentPadding = PaddingValues(top = 8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // Item content comes from overviewItems, called in the list scope with the remaining
            // arguments forwarded as given.
            overviewItems(expanded, items, sortState, filterState, selectionState, packageStatus, stopStatus, actions)
        }
    }
}
