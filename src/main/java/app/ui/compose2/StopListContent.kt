/*
 * Lays out the stop list as a header column, holding list navigation, the current stop's row and a
 * thick divider, above a lazily built list of pins filled by stopListItems. The header's measured
 * height is written into selectedIndex. The same LazyListState drives the list and the header's
 * click handler, so that handler can scroll the list back to its first item. List scrolling goes
 * through the supplied nested scroll connection.
 */
package app.ui.compose2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.dp
import app.bottomsheet.ListNavigation
import app.map.state.StopDisplayState
import app.mydrive.SheetActionLambda
import app.ui.stops.StopSelectionListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Content of the stop list.
 */
@Composable
internal fun StopListContent(
    nestedScrollConnection: NestedScrollConnection,
    stateHolder: LazyListState,
    selectedIndex: MutableState<Int>,
    stops: List<StopInfo>,
    stop: StopInfo,
    showHeader: Boolean,
    stopSelectionListener: StopSelectionListener,
    scope: CoroutineScope,
    navigator: SheetActionLambda,
    pins: ArrayList<NavigableItem>,
    scrollOffset: MutableState<Int>,
    onPageSelected: (Int) -> Unit,
    mapCallbacks: StopDisplayState,
) {
    // Bottom padding equals the navigation bar inset, so the end of the list is not drawn under
    // the system navigation bar.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()),
    ) {
        // On each layout pass this stores the header column's height in pixels into selectedIndex.
        // remember keeps one lambda instance across recompositions.
        val onHeaderPositioned = remember<(LayoutCoordinates) -> Unit> {
            { coordinates -> selectedIndex.value = coordinates.size.height }
        }
        Column(modifier = Modifier.onGloballyPositioned(onHeaderPositioned)) {
            // Navigation shows as enabled only with two or more stops; one stop or an empty list
            // gives false.
            ListNavigation(stops.size > 1)

            val stopsSize = stops.size
            val hasStops = stops.size > 1

            DisplayableRow(
                stop,
                stopsSize,
                showHeader,
                hasStops,
                stopSelectionListener::goToStopPressed,
            ) {
                // Runs in one coroutine on the caller's scope, so navigator.expand is called
                // before the list is animated back to item 0.
                scope.launch {
                    navigator.expand()
                    stateHolder.animateScrollToItem(0)
                }
            }

            androidx.compose.material.Divider(
                modifier = Modifier.padding(vertical = 0.dp),
                color = LocalAppTheme.current.divider,
                thickness = 3.dp,
            )
        }

        // Scroll deltas pass through nestedScrollConnection, so a parent can consume scrolling
        // before or after this list does.
        LazyColumn(
            modifier = Modifier.nestedScroll(nestedScrollConnection),
            state = stateHolder,
        ) {
            stopListItems(pins, selectedIndex, scrollOffset, onPageSelected, stop, mapCallbacks, stopSelectionListener)
        }
    }
}
