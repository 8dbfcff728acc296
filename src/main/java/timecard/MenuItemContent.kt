package timecard

import androidx.compose.runtime.Composer
import app.util.ModifierHelpers

class MenuItemContent(
    val state: TimeCardViewModel.ClockedState,
    val viewModel: TimeCardViewModel,
) : Function3<s0.u_2, Composer, Int, Unit> {
    override fun invoke(
        scope: s0.u_2,
        composer: Composer,
        value: Int,
    ) {
        // Reuses the previous output only when the changed flags report nothing new and skipping
        // is allowed.
        if ((value and 0b01010001) == 0b00010000 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val label = ModifierHelpers.stringResource(2131887258, composer)
            // Today's card, fed from the today fields; a tap sends Counter(1) through
            // MenuActionLambda kind 0.
            DurationCard(
                label,
                state.todayDuration,
                state.todayLimit,
                state.todayLabel,
                state.todayIndex,
                MenuActionLambda(viewModel, 0),
                composer,
                576,
            )
        }
    }
}
