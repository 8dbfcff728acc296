/*
 * Gives TimerSurface a flag that is true only when the user is clocked in with no break time left,
 * along with two break actions and the remaining break time.
 */
package timecard

import androidx.compose.runtime.Composable
import app.utils.DurationConstants.ZERO_DURATION

class ToggleItemContent(
    val state: TimeCardViewModel.ClockedState,
    val viewModel: TimeCardViewModel,
) {
    @Composable
    fun Content() {
        TimerSurface(
            state.clockedIn && state.remainingBreakTime <= ZERO_DURATION,
            NavigateActionLambda(viewModel, 0),
            BreakDialogAction(viewModel, 30L),
            state.remainingBreakTime,
        )
    }
}
