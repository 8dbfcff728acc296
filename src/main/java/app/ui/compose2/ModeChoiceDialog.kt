package app.ui.compose2

import app.R
import com.talsatro.ui.BaseViewModel

/**
 * Asks a user who can sign in both as a manager and as a driver which mode to open. The dialog
 * goes to the view model's progressState; the answer (true for manager) goes to [onChoice] after
 * the dialog is closed.
 */
fun showDialog(viewModel: BaseViewModel, onChoice: (Boolean) -> Unit) {
    viewModel.progressState.value = DialogBuilder(
        titleRes = R.string.login_mode_title,
        messageRes = R.string.login_mode_message,
        allowDismiss = false,
        buttons = listOf(
            DialogButtonBuilder(R.string.login_mode_driver, ButtonType.NEUTRAL) {
                viewModel.progressState.value = null
                onChoice(false)
            },
            DialogButtonBuilder(R.string.login_mode_manager, ButtonType.POSITIVE) {
                viewModel.progressState.value = null
                onChoice(true)
            }
        )
    )
}
