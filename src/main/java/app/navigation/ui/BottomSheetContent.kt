/*
 * Fills the phone bottom sheet of the navigator screen by handing its four arguments unchanged to
 * RouteSummary; the Float state passed in as sheetOffset arrives there as isCollapsed.
 */
package app.navigation.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.bottomsheet.BottomSheetState
import app.ui.stops.StopSelectionListener
import app.navigation.TurnByTurnNavigationManager.UIState

/**
 * Sheet content of the navigator's bottom sheet scaffold.
 */
@Composable
internal fun ColumnScope.BottomSheetContent(navigatorState: UIState, locationFlow: BottomSheetState, mapLayer: StopSelectionListener, sheetOffset: MutableState<Float>
) {
    // Argument names change here: locationFlow becomes locationState and mapLayer becomes
    // navigator.
    RouteSummary(
            navigatorState = navigatorState,
            locationState = locationFlow,
            navigator = mapLayer,
            isCollapsed = sheetOffset
    )
}
