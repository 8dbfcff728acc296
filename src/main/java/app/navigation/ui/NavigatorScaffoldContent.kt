/*
 * Adapts the scaffold's main content slot to NavigatorPanel, passing every argument through and
 * renaming some along the way: navListener becomes localPlayer and bearingState becomes bearing.
 */
package app.navigation.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import managermap.SheetAndMuteAction
import app.navigation.TurnByTurnNavigationManager.UIState

@Composable
internal fun NavigatorScaffoldContent(navigatorState: UIState, isNavigating: Boolean, navListener: MapDisplaySettings, navigatorBehavior: PopFragmentAction, navMap: SheetAndMuteAction, routeRenderer: FlagUpdateFunction, cameraPolicy: CenterCameraAction, alertPolicy: DirectionsFunction, speedLimits: NavigationIntentHandler, bearingState: MutableState<Float>, theme: ComposableLambda, innerPadding: PaddingValues) {
    // bearingState.value is read here during composition, so a change to that state recomposes
    // this function and hands NavigatorPanel the new plain Float rather than the state holder.
    NavigatorPanel(
            navigatorState = navigatorState,
            isNavigating = isNavigating,
            localPlayer = navListener,
            navigatorBehavior = navigatorBehavior,
            navMap = navMap,
            routeRenderer = routeRenderer,
            cameraPolicy = cameraPolicy,
            alertPolicy = alertPolicy,
            speedLimits = speedLimits,
            bearing = bearingState.value,
            innerPadding = innerPadding,
            theme = theme,
    )
}
