/*
 * Lays out the time-off request list and the state behind each card. TimeOffRequestList wraps a
 * LazyColumn whose items come from LazyListContent, which gets the requests, the shared
 * expandedItems map and the toggle and delete callbacks, and it draws the create button over the
 * list. TimeOffRequestItem turns one card's expanded flag into an animated elevation, an animated
 * arrow angle and a transition state, and hands them all to TimeOffRequestCard.
 */
package app.timeoff

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.admin.CreateTimeOffRequestAction
import app.schedule.DeletePressedFunction
import app.schedule.TimeRequestCardPressedFunction
import com.talsatro.base.api.models.schedule.TimeOffRequest

/**
 * The driver's time-off requests (ListBodyContent's list): one card a request, expanded cards show
 * the details and the delete button; the button in the corner opens the request form.
 */
@Composable
internal fun TimeOffRequestList(
    timeOffRequests: List<TimeOffRequest>,
    expandedItems: SnapshotStateMap<Long, Boolean>,
    contentPadding: PaddingValues,
    onCreate: CreateTimeOffRequestAction,
    onToggleExpand: TimeRequestCardPressedFunction,
    onDelete: DeletePressedFunction
) {
    // The Scaffold's padding is applied once here, so both the list and the button stay inside it.
    Box(Modifier.fillMaxSize().padding(contentPadding)) {
        // The 88.dp bottom padding is the 56.dp default button plus its 16.dp margin plus 16.dp
        // more, so the last card can scroll clear of the button.
        LazyColumn(
            Modifier.fillMaxSize(),
            contentPadding = PaddingValues(8.dp, 8.dp, 8.dp, 88.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            content = LazyListContent(timeOffRequests, expandedItems, onToggleExpand, onDelete)
        )
        // It is declared after the list in the Box, so it draws on top of the list.
        FloatingActionButton(onClick = onCreate, modifier = Modifier.align(Alignment.BottomEnd).padding(16.dp)) {
            Icon(Icons.Filled.Add, stringResource(R.string.time_off_request_title))
        }
    }
}

/** One request's card (TimeOffRequestCard) with its elevation, arrow and details following [isExpanded]. */
@Composable
internal fun TimeOffRequestItem(
    timeOffRequest: TimeOffRequest,
    isExpanded: Boolean,
    onToggleExpand: (TimeOffRequest) -> Unit,
    onDelete: (TimeOffRequest) -> Unit
) {
    // remember keeps one transition state across recompositions, starting from the first
    // isExpanded.
    val details = remember { MutableTransitionState(isExpanded) }
    // Only the target changes here, so the details animate from their current state toward the new
    // value.
    details.targetState = isExpanded
    val elevation = animateDpAsState(if (isExpanded) 4.dp else 1.dp, label = "elevation")
    val arrowRotation = animateFloatAsState(if (isExpanded) 180f else 0f, label = "arrow")
    // TimeOffRequestCard returns a composable, and the trailing () calls it at once.
    TimeOffRequestCard(isExpanded, onToggleExpand, timeOffRequest, elevation, arrowRotation, details, onDelete)()
}
