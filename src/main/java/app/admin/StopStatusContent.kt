/*
 * Draws the stop status card: a blue title, then three completed-over-total counts for all stops,
 * delivery stops and pick-up stops, with progress values on the last two. BoxWithConstraints
 * measures the available width to pick a side-by-side or stacked arrangement. Both arrangements
 * show the same three counts and differ only in placement, so any change to a label or value has
 * to be made in both branches.
 */
package app.admin

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.compose2.LocalAppTheme as LocalAppColors
import theme.SectionSpacer
import theme.dividerModifier
import theme.titleStyle

@Composable
internal fun StopStatusContent(state: StopStatusState) {
    BoxWithConstraints {
        // Wide screens show the three counts side by side, narrow ones stack them
        val wideLayout = maxWidth > 840.dp
        Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
            // Read from the LocalAppTheme composition local, imported here under the name
            // LocalAppColors.
            val textColor = LocalAppColors.current.infoBlue
            TitleText("Stop Status", titleStyle(), textColor)
            SectionSpacer()
            // The width test is strict, so at exactly 840dp the stacked layout is used.
            if (wideLayout) {
                // Each count has weight 1f, so a 900dp screen gives each about 289dp, a third of
                // the width left after 16dp padding on both sides.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The overall count takes no progress value; for example, completedStops 12
                    // and totalStops 30 show as "12 / 30".
                    CountLabel(
                        count = "${state.completedStops} / ${state.totalStops}",
                        label = "Total Stops Today",
                        modifier = Modifier.weight(1f)
                    )
                    CountLabel(
                        count = "${state.deliveryStopsCompleted} / ${state.deliveryStopsTotal}",
                        label = "Delivery",
                        modifier = Modifier.weight(1f),
                        progress = state.deliveryProgress
                    )
                    CountLabel(
                        count = "${state.pickupStopsCompleted} / ${state.pickupStopsTotal}",
                        label = "Pick-up",
                        modifier = Modifier.weight(1f),
                        progress = state.pickupProgress
                    )
                }
            } else {
                // When stacked, each count spans the full width, with a divider between neighbours
                // and none after the last.
                CountLabel(
                    count = "${state.completedStops} / ${state.totalStops}",
                    label = "Total Stops Today",
                    modifier = Modifier.fillMaxWidth()
                )
                Divider(modifier = dividerModifier(8.dp))
                CountLabel(
                    count = "${state.deliveryStopsCompleted} / ${state.deliveryStopsTotal}",
                    label = "Delivery",
                    modifier = Modifier.fillMaxWidth(),
                    progress = state.deliveryProgress
                )
                Divider(modifier = dividerModifier(8.dp))
                CountLabel(
                    count = "${state.pickupStopsCompleted} / ${state.pickupStopsTotal}",
                    label = "Pick-up",
                    modifier = Modifier.fillMaxWidth(),
                    progress = state.pickupProgress
                )
            }
        }
    }
}
