/*
 * Draws only the navigation action buttons and passes every argument to NavigationActions under
 * the same name. It is the action half of AnimatedVisibleContent, without the lane bar.
 */
package app.navigation.ui

import androidx.compose.runtime.Composable
import managermap.SheetAndMuteAction

@Composable
fun RouteActionContent(
    isComplete: Boolean,
    state: FlagUpdateFunction,
    resources: SheetAndMuteAction,
    darkMode: DirectionsFunction,
    onShowRouteClicked: () -> Unit,
    hasRoute: Boolean,
    showFab: Boolean,
) {
    NavigationActions(
        isComplete = isComplete,
        state = state,
        resources = resources,
        darkMode = darkMode,
        onShowRouteClicked = onShowRouteClicked,
        hasRoute = hasRoute,
        showFab = showFab,
    )
}
