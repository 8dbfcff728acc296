/*
 * Reacts to the task that blocks MyDrive. RESTRICTED shows a restricted-access dialog, BLOCKING
 * tracks an event and then shows a non-cancelable alert, and any other task is ignored.
 */
package app.drawer

import app.R
import app.mainviewmodel.MainViewModel
import app.managers.RequiredTaskManager
import app.ui.compose2.DialogBuilder
import app.ui.compose2.buttons
import app.repo.DvirLambda

class RestrictedAccessHandler(private val viewModel: MainViewModel) : (RequiredTaskManager.Task) -> Unit {
    override fun invoke(type: RequiredTaskManager.Task) {
        when (type) {
            RequiredTaskManager.Task.RESTRICTED -> {
                // The assignment replaces whatever dialog state progressState held before.
                viewModel.progressState.value = DialogBuilder().apply {
                    this.messageRes = R.string.restricted_access_message
                    // The buttons come from applying DvirLambda(1) to this builder.
                    buttons { DvirLambda(1).invoke(this) }
                }
            }

            RequiredTaskManager.Task.BLOCKING -> {
                viewModel.messageBus.track("inspection_failed_blocking_my_drive")
                viewModel.showAlert(
                    viewModel.getStringRes(R.string.inspection_failed_blocking_title),
                    viewModel.getStringRes(R.string.inspection_failed_blocking_message),
                    isCancelable = false
                )
            }

            else -> {}
        }
    }
}
