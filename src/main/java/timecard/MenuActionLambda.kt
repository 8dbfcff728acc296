package timecard

import app.route.menu.StopSortMenuBuilder
import app.resources.Counter

class MenuActionLambda(
    val target: Any,
    val kind: Int
) : Function0<Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        // Kind 0 sends Counter(1) to the view model; any other kind closes the sort menu.
        when (kind) {
            0 -> {
                val viewModel = target as TimeCardViewModel
                viewModel.handleEvent(Counter(1))
            }
            else -> {
                val state = (target as StopSortMenuBuilder).showMenu
                state.value = false
            }
        }
    }
}
