/*
 * Matches RouteActionContent apart from the name of its first parameter.
 */
package app.navigation.ui

import androidx.compose.runtime.Composable
import managermap.SheetAndMuteAction

@Composable
fun RouteActionLambda(
    showRoute: Boolean,
    state: FlagUpdateFunction,
    resources: SheetAndMuteAction,
    darkMode: DirectionsFunction,
    onShowRouteClicked: () -> Unit,
    hasRoute: Boolean,
    showFab: Boolean,
) {
    // showRoute is passed as isComplete, so the buttons treat it as the completion flag.
    NavigationActions(
        isComplete = showRoute,
        state = state,
        resources = resources,
        darkMode = darkMode,
        onShowRouteClicked = onShowRouteClicked,
        hasRoute = hasRoute,
        showFab = showFab,
    )
}
