package timecard

import androidx.compose.runtime.Composer

class ToggleItemContent(
    val state: TimeCardViewModel.ClockedState,
    val viewModel: TimeCardViewModel,
) : Function3<s0.u_2, Composer, Int, Unit> {
    override fun invoke(
        scope: s0.u_2,
        composer: Composer,
        value: Int,
    ) {
        if ((value and 0b01010001) == 0b00010000 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The first flag is true only while clocked in with no break time left (zero or
            // below). The two actions open the break dialog with 15 and 30.
            ToggleRow(
                state.clockedIn && state.remainingBreakTime <= 0L,
                NavigateActionLambda(viewModel, 0),
                PreferencesActionLambda(viewModel, 0),
                state.endBreak,
                composer,
                4096,
            )
        }
    }
}
