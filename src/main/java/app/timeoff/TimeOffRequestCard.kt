/*
 * Renders one time-off request as an elevated card whose header is always shown and whose details
 * animate in or out. Tapping a collapsed card's body calls the toggle callback, while the arrow
 * calls it in either state, so collapsing goes only through the arrow. Elevation, arrow angle and
 * details visibility come from State objects the caller animates, and the card reads them on each
 * recomposition.
 */
package app.timeoff

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.timeoff.TimeOffRequestViews.ExpandArrow
import app.timeoff.TimeOffRequestViews.RequestDetailsHeader
import com.talsatro.base.api.models.schedule.TimeOffRequest

internal class TimeOffRequestCard(
    private val expandedState: Boolean,
    private val onToggleExpand: (TimeOffRequest) -> Unit,
    private val timeOffRequest: TimeOffRequest,
    private val infoBackgroundAlphaTarget: State<Dp>,
    private val detailsBackgroundAlphaTarget: State<Float>,
    private val detailsAlphaTarget: MutableTransitionState<Boolean>,
    private val onDelete: (TimeOffRequest) -> Unit
) {
    @Composable
    operator fun invoke() {
        var isExpanded = expandedState
        var onToggleExpand = this.onToggleExpand
        var timeOffRequest = this.timeOffRequest
        // The click lambda captures the local copies, and the full-width modifier makes the whole
        // card surface tappable.
        var modifier = Modifier.fillMaxWidth(1.0f)
            .clickable {
                if (!isExpanded) {
                    onToggleExpand(timeOffRequest)
                }
            }
        Surface(
            modifier = modifier,
            elevation = infoBackgroundAlphaTarget.value
        ) {
            var modifier3 = Modifier.fillMaxWidth(1.0f)
            // The false argument is propagateMinConstraints, so the arrow keeps its own size,
            // pinned to the top-start corner.
            Box(
                modifier3,
                Alignment.TopStart,
                false
            ) {
                // The animated Float becomes the arrow's rotation.
                ExpandArrow(detailsBackgroundAlphaTarget.value) { onToggleExpand(timeOffRequest) }
            }
            var modifier2 = Modifier.fillMaxWidth(1.0f)
            Column(
                modifier2,
                Arrangement.Top,
                Alignment.Start
            ) {
                RequestDetailsHeader(timeOffRequest, isExpanded)
                // Visibility follows the transition state supplied by the caller, not isExpanded,
                // so the details animate only when the caller changes that state.
                AnimatedVisibility(visibleState = detailsAlphaTarget) {
                    TimeOffRequestViews.RequestDetails(timeOffRequest, onDelete)
                }
            }
        }
    }
}
