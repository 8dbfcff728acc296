/*
 * Wraps the map overlay in a card with 15 dp rounded top corners and square bottom corners. This
 * shape suits a sheet rising from the screen's bottom edge. Every parameter is passed unchanged,
 * in the same order, to MapOverlayContent, so the two signatures must be kept in step.
 */
package app.bottomsheet

import app.admin.AdminScreenCallbacks
import admin.AdminUiState
import app.admin.AdminViewModel
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.compose2.StopDisplay
import selection.MapState
import app.ui.stops.SelectionState

@Composable
fun ShapedCardContent(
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
    // The 4 dp elevation sets the shadow cast over what lies behind. The card clips its content to
    // the rounded shape, so the inner column's background follows the top corners.
    Card(
        shape = RoundedCornerShape(topStart = 15.dp, topEnd = 15.dp, bottomEnd = 0.dp, bottomStart = 0.dp),
        elevation = 4.dp,
        content = {
            MapOverlayContent(
                nestedScrollConnection, listState, selectionState, mapState,
                modifier, userState, stops, isRefreshing, errorRes,
                viewModel, uiState, callbacks, bottomPadding, annotations, listener
            )
        }
    )
}
