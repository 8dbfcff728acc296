package timecard

class LazyGridContentBuilder(
    val state: TimeCardViewModel.ClockedState,
    val viewModel: TimeCardViewModel
) : Function1<s0.N_2, Unit> {
    /**
     * Adds three grid items in fixed order: today's card, the week card, then the break toggle
     * row.
     */
    override fun invoke(scope: s0.N_2) {
        s0.N_2.b(scope, null, S0.b_2(1529433681, true, MenuItemContent(state, viewModel)), 7)
        s0.N_2.b(scope, null, S0.b_2(-1228873720, true, SecondaryMenuItemContent(state, viewModel)), 7)
        s0.N_2.b(scope, null, S0.b_2(1657882825, true, ToggleItemContent(state, viewModel)), 7)
    }
}
