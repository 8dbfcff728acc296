/*
 * Lays out the bottom-sheet body as one column with three parts from top to bottom. First comes a
 * card holding the header, which shows refresh, error and admin state. Next is a scrollable list
 * of stop groups, and last is the animated bottom bar. The list takes whatever height is left
 * after the header and bar, and it joins the parent's nested scrolling through the connection
 * passed in. The list reads bottomPadding.value during composition, so a change in the measured
 * inset lays the list out again.
 */
package app.bottomsheet

import app.admin.AdminScreenCallbacks
import admin.AdminUiState
import app.admin.AdminViewModel
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.compose2.AnimatedBottomBar
import app.ui.compose2.StopDisplay
import selection.MapState
import app.ui.stops.SelectionState

@Composable
fun MapOverlayContent(
    nestedScrollConnection: NestedScrollConnection,
    listState: LazyListState,
    selectionState: SelectionState,
    mapState: MapState,
    modifier: Modifier,
    userState: Boolean,
    stops: List<StopDisplay>,
    isRefreshing: Boolean,
    errorRes: Int?,
    viewModel: AdminViewModel,
    uiState: AdminUiState,
    callbacks: AdminScreenCallbacks,
    bottomPadding: State<Dp>,
    annotations: List<List<StopDisplay>>,
    listener: AnnotationMapListener,
) {
    // Bottom system-bar insets and navigation-bar padding are both applied here. The modifier
    // parameter is not used on this column; it is passed on to the header instead.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .windowInsetsPadding(WindowInsets.systemBars.only(WindowInsetsSides.Bottom))
            .navigationBarsPadding()
            .background(MaterialTheme.colors.a())
    ) {
        Card(modifier = Modifier.fillMaxWidth(), elevation = C0.w_2.a) {
            MapOverlayHeader(modifier, userState, stops, isRefreshing, errorRes, viewModel, uiState, callbacks)
        }
        // The weight of 1 makes this list shrink or grow to fit between the header card and the
        // bottom bar.
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .nestedScroll(nestedScrollConnection),
            state = listState,
            // Bottom padding follows the externally measured inset plus the item spacing.
            contentPadding = PaddingValues(top = 8.dp, bottom = bottomPadding.value + 8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // Each index is one inner list of stops, and StopListItemContent chooses between a
            // single-stop row and a grouped row for it.
            items(annotations.size) { index ->
                StopListItemContent(annotations, index, listener, selectionState)
            }
        }
        // This comes after the weighted list, so the bar keeps its own height at the bottom edge.
        AnimatedBottomBar(selectionState, mapState)
    }
}
