package app.navigation.ui

import app.navigation.TurnByTurnNavigationManager

class FlagUpdateFunction(
    private val receiver: TurnByTurnNavigationManager,
) : Function0<Unit> {
    /**
     * Each call inverts settingsDialogVisible (the manager's toggleRouteSettingsDialog) and keeps every other UI state field.
     */
    override fun invoke() {
        receiver.uiState.value =
            receiver.getUiState().copy(
                settingsDialogVisible = !receiver.getUiState().settingsDialogVisible,
            )
    }
}
