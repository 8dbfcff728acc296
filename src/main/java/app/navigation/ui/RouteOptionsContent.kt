/*
 * Stacks the stop details header above the lane recommendations in a column aligned to the top
 * start.
 */
package app.navigation.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment

@Composable
internal fun RouteOptionsContent(navigator: PopFragmentAction, settings: HeadUpDisplayData, isCompact: Boolean, isExpanded: Boolean, items: List<LaneInfo>) {
    Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
    ) {
        StopDetailsHeader(navigator, settings, isCompact)
        // isExpanded decides whether recommendations are enabled, and isCompact is passed only to
        // the header.
        LaneRecommendations(
            recommendationsEnabled = isExpanded,
            laneRecommendations = items,
        )
    }
}
