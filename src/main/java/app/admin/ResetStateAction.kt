/*
 * On invoke, collapses the expanded state first, then asks the listener to refresh with the stored
 * menu state.
 */
package app.admin

class ResetStateAction(
    val expandedState: androidx.compose.runtime.MutableState<Boolean>,
    val state: MenuState,
    val owner: StopActionListener
) : () -> Unit {
    override fun invoke() {
        val viewModel = owner
        val currentState = state
        val container = expandedState
        container.value = false
        viewModel.refresh(currentState)
    }
}
