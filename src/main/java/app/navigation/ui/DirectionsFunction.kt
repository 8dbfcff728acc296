package app.navigation.ui

import app.navigation.TurnByTurnNavigationManager

class DirectionsFunction(
    private val receiver: TurnByTurnNavigationManager,
) : Function0<Unit>, StopSelectionListener {
    /** The directions list's back arrow or back press closes it. */
    override fun onClose() = invoke()

    /**
     * Toggles the directions list (the manager's toggleDirectionsDialog); the event is logged only on opening it, not on closing.
     */
    override fun invoke() {
        if (!receiver.getUiState().maneuversDialogVisible) {
            receiver.analytics.logEvent("navigation_directions")
        }
        receiver.uiState.value =
            receiver.getUiState().copy(
                maneuversDialogVisible = !receiver.getUiState().maneuversDialogVisible,
            )
    }
}
