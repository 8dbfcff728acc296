/*
 * Builds the whole navigator screen from state and callbacks supplied by the caller and picks the
 * layout by device type. One content lambda for the map panel serves both layouts: a tablet
 * Scaffold, or a phone BottomSheetScaffold whose sheet shows route details. The maneuver panel and
 * the settings sheet are then layered over it inside one padded Box. The same bearingState goes
 * both to the panel, which reads its value, and to the sheet content.
 */
package app.navigation.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.bottomsheet.BottomSheetScaffold
import app.bottomsheet.BottomSheetScaffoldState
import app.bottomsheet.BottomSheetState
import managermap.SheetAndMuteAction
import app.ui.stops.StopSelectionListener
import app.navigation.TurnByTurnNavigationManager.UIState
import app.ui.compose2.isTablet

/**
 * Main layout of the navigator screen.
 *
 * Renders a scaffold (with a draggable bottom sheet on phones), followed by
 * the maneuver panel and the navigation sheet.
 */
@Composable
fun NavigatorScreenContent(padding: PaddingValues, scaffoldState: BottomSheetScaffoldState, settingsDialogVisible: List<ManeuverData>, routeInfoState: UIState, cameraBehavior: DirectionsFunction, customCameraSettings: RouteSettings, mapDisplaySettings: CameraSettings, sheetAction: MapDisplaySettings, actionHandler: ActionHandlerFunction, cameraBehaviorHandler: CameraBehaviorFunction, toggleSettings: ToggleSettingsFunction, flagUpdate: FlagUpdateFunction, panelVisibleOff: Boolean, popFragmentAction: PopFragmentAction, sheetAndMuteAction: SheetAndMuteAction, centerCameraAction: CenterCameraAction, navigationIntentHandler: NavigationIntentHandler, bearingState: MutableState<Float>, theme: ComposableLambda, sheetState: BottomSheetState, stopSelectionListener: StopSelectionListener) {
    // Children of this Box are drawn in order, so the maneuver panel and NavigationSheet, added
    // after the scaffold, sit above it and align to the top start.
    Box(
            modifier = Modifier.padding(padding),
            contentAlignment = Alignment.TopStart
    ) {
        // Defined once so that tablet and phone show identical main content. panelVisibleOff is
        // passed as isNavigating and cameraBehavior as alertPolicy.
        val scaffoldContent: @Composable (PaddingValues) -> Unit = { innerPadding ->
            NavigatorScaffoldContent(
                    navigatorState = routeInfoState,
                    isNavigating = panelVisibleOff,
                    navListener = sheetAction,
                    navigatorBehavior = popFragmentAction,
                    navMap = sheetAndMuteAction,
                    routeRenderer = flagUpdate,
                    cameraPolicy = centerCameraAction,
                    alertPolicy = cameraBehavior,
                    speedLimits = navigationIntentHandler,
                    bearingState = bearingState,
                    theme = theme,
                    innerPadding = innerPadding
            )
        }
        // scaffoldState and sheetState are used only on the phone branch.
        if (isTablet()) {
            // Tablet: plain scaffold, no bottom sheet
            Scaffold(content = scaffoldContent)
        } else {
            // Phone: bottom sheet scaffold with draggable panel
            BottomSheetScaffold(
                    sheetContent = {
                        BottomSheetContent(routeInfoState, sheetState, stopSelectionListener, bearingState)
                    },
                    scaffoldState = scaffoldState,
                    content = scaffoldContent
            )
        }

        // The maneuver list and the maneuversDialogVisible flag from routeInfoState go to the
        // panel together with cameraBehavior.
        renderManeuverPanel(settingsDialogVisible, routeInfoState.maneuversDialogVisible, cameraBehavior)
        // Visibility comes from routeInfoState.settingsDialogVisible, not from the list parameter
        // of the same name. laneRecommendationsEnabled also comes from routeInfoState, while the
        // settings objects and callbacks come from the parameters.
        NavigationSheet(
                routeInfoState.settingsDialogVisible,
                customCameraSettings,
                mapDisplaySettings,
                sheetAction,
                actionHandler,
                cameraBehaviorHandler,
                toggleSettings,
                flagUpdate,
                routeInfoState.laneRecommendationsEnabled
        )
    }
}
