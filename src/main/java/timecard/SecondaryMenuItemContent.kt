package timecard

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

class SecondaryMenuItemContent(
    val state: TimeCardViewModel.ClockedState,
    val viewModel: TimeCardViewModel,
) {
    @Composable
    fun Content() {
        val label = stringResource(2131887250)
        // Same card as the shift card but fed from the drive fields; a tap sends Counter(2)
        // through FilterActionLambda kind 0.
        val onClick = FilterActionLambda(viewModel, 0)
        DurationCard(
            label,
            state.driveTint,
            state.driveText,
            { onClick() },
            state.driveTimeToday,
            state.driveTimePeriod,
        )
    }
}
