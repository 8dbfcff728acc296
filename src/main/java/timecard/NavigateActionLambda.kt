/*
 * Runs one of three actions chosen by kind. Kind 0 calls showBreakDialog with 15, kind 1 sets a
 * Boolean state to false, and any other kind navigates to customerSettings.
 */
package timecard

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController

class NavigateActionLambda(
    val target: Any,
    val kind: Int
) : Function0<Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            0 -> {
                val viewModel = target as TimeCardViewModel
                viewModel.showBreakDialog(15L)
            }
            1 -> {
                val state = target as MutableState<Boolean>
                state.value = false
            }
            else -> {
                val navController = target as NavController
                navController.navigate("customerSettings")
            }
        }
    }
}
