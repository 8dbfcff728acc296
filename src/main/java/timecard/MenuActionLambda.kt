package timecard

import androidx.compose.runtime.MutableState
import app.resources.Counter

class MenuActionLambda(
    val target: Any,
    val kind: Int
) : Function0<Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        // Kind 0 sends Counter(1) to the view model; any other kind sets the Boolean state to
        // false.
        when (kind) {
            0 -> {
                val viewModel = target as TimeCardViewModel
                viewModel.handleEvent(Counter(1))
            }
            else -> {
                val state = target as MutableState<Boolean>
                state.value = false
            }
        }
    }
}
