package timecard

import androidx.compose.runtime.Composer
import app.util.ModifierHelpers

class SecondaryMenuItemContent(
    val state: TimeCardViewModel.ClockedState,
    val viewModel: TimeCardViewModel,
) : Function3<s0.u_2, Composer, Int, Unit> {
    override fun invoke(
        scope: s0.u_2,
        composer: Composer,
        value: Int,
    ) {
        // Reuses the previous output only when nothing changed and the composer allows skipping.
        if ((value and 0b01010001) == 0b00010000 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val label = ModifierHelpers.stringResource(2131887250, composer)
            // Same card as today's but fed from the week fields; a tap sends Counter(2) through
            // FilterActionLambda kind 0.
            DurationCard(
                label,
                state.weekDuration,
                state.weekLimit,
                state.weekLabel,
                state.weekIndex,
                FilterActionLambda(viewModel, 0),
                composer,
                576,
            )
        }
    }
}
