package app.navigation.ui

import app.navigation.TurnByTurnNavigationManager

class FlagUpdateFunction(
    private val receiver: TurnByTurnNavigationManager,
) : Function0<Unit> {
    /**
     * Each call inverts podEnabled and keeps every other UI state field.
     */
    override fun invoke() {
        receiver.uiStateFlow.value =
            receiver.getUiState().copy(
                podEnabled = !receiver.getUiState().podEnabled,
            )
    }
}
