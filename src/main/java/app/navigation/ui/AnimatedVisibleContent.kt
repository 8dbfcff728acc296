/*
 * Stacks the lane bar above the navigation action buttons in one column inside an animated
 * visibility scope. The lane values (uiState, display data, speed-limit flag, current lane state,
 * dark mode, recommendations) go to LaneBar. The completion flag, flag function, sheet and mute
 * action, route callbacks and route and button flags go to NavigationActions.
 */
package app.navigation.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import managermap.SheetAndMuteAction

@Composable
fun AnimatedVisibilityScope.AnimatedVisibleContent(
    boxScope: BoxScope,
    uiState: PopFragmentAction,
    headUpDisplayData: HeadUpDisplayData,
    showSpeedLimit: Boolean,
    currentLaneState: MutableState<Int>,
    isDarkMode: Boolean,
    laneRecommendations: List<LaneInfo>,
    isComplete: Boolean,
    flagUpdateFunction: FlagUpdateFunction,
    sheetAndMuteAction: SheetAndMuteAction,
    onShowRoute: DirectionsFunction,
    onToggleRoute: () -> Unit,
    hasRoute: Boolean,
    showFab: Boolean,
) {
    // Column pinned to the top center of the enclosing box
    Column(modifier = with(boxScope) { Modifier.panelModifier().align(Alignment.TopCenter) }) {
        // Emitted first, so it sits above the actions in the column.
        LaneBar(
            uiState = uiState,
            headUpDisplayData = headUpDisplayData,
            showSpeedLimit = showSpeedLimit,
            currentLaneState = currentLaneState,
            isDarkMode = isDarkMode,
            laneRecommendations = laneRecommendations,
        )
        // Several names change on the way through: flagUpdateFunction becomes state,
        // sheetAndMuteAction becomes resources, onShowRoute becomes darkMode and onToggleRoute
        // becomes onShowRouteClicked.
        NavigationActions(
            isComplete = isComplete,
            state = flagUpdateFunction,
            resources = sheetAndMuteAction,
            darkMode = onShowRoute,
            onShowRouteClicked = onToggleRoute,
            hasRoute = hasRoute,
            showFab = showFab,
        )
    }
}
