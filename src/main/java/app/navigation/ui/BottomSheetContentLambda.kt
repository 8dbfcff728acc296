/*
 * Wraps state holders and a stop selection listener in a callable object whose composable invoke
 * renders RouteSummary with them.
 */
package app.navigation.ui

import androidx.compose.runtime.Composable
import app.navigation.TurnByTurnNavigationManager
import app.ui.stops.StopSelectionListener
import app.bottomsheet.BottomSheetState
import androidx.compose.runtime.MutableState

class BottomSheetContentLambda(
    val uiState: TurnByTurnNavigationManager.UIState,
    val bottomSheetState: BottomSheetState,
    val handler: StopSelectionListener,
    val bottomSheetHeight: MutableState<Float>
) {
    /**
     * The constructor values pass straight through to RouteSummary on every recomposition.
     */
    @Composable
    operator fun invoke() {
        RouteSummary(uiState = uiState, state = bottomSheetState, handler = handler, bottomSheetHeight = bottomSheetHeight)
    }
}
