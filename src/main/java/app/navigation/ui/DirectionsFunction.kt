package app.navigation.ui

import app.navigation.TurnByTurnNavigationManager

class DirectionsFunction(
    private val receiver: TurnByTurnNavigationManager,
) : Function0<Unit> {
    /**
     * Toggles the overview; the event is logged only on entering it, not on leaving.
     */
    override fun invoke() {
        if (!receiver.getUiState().showingOverview) {
            receiver.analytics.value.logEvent("navigation_directions")
        }
        receiver.uiStateFlow.value =
            receiver.getUiState().copy(
                showingOverview = !receiver.getUiState().showingOverview,
            )
    }
}
