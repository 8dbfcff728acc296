package app.ui.state

/** Whether a screen has settled on what it shows. */
sealed interface UiState {
    object Idle : UiState
    object Ready : UiState
}
