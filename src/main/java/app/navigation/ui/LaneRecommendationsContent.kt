/*
 * Draws only the lane bar and passes every argument to LaneBar under the same name. It is the lane
 * half of AnimatedVisibleContent, without the column or the action buttons.
 */
package app.navigation.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

@Composable
fun LaneRecommendationsContent(
    uiState: PopFragmentAction,
    headUpDisplayData: HeadUpDisplayData,
    showSpeedLimit: Boolean,
    currentLaneState: MutableState<Int>,
    isDarkMode: Boolean,
    laneRecommendations: List<LaneInfo>,
) {
    LaneBar(
        uiState = uiState,
        headUpDisplayData = headUpDisplayData,
        showSpeedLimit = showSpeedLimit,
        currentLaneState = currentLaneState,
        isDarkMode = isDarkMode,
        laneRecommendations = laneRecommendations,
    )
}
