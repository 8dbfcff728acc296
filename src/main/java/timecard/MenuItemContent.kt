package timecard

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

class MenuItemContent(
    val state: TimeCardViewModel.ClockedState,
    val viewModel: TimeCardViewModel,
) {
    @Composable
    fun Content() {
        val label = stringResource(2131887258)
        // The shift card, fed from the shift fields; a tap sends Counter(1) through
        // MenuActionLambda kind 0.
        DurationCard(
            label,
            state.clockedInTint,
            state.clockedInText,
            MenuActionLambda(viewModel, 0),
            state.shiftTimeToday,
            state.shiftTimePeriod,
        )
    }
}
