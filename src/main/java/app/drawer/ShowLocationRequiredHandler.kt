/*
 * Logs the denial, then posts a UserFeedback to errorState. Its OK-labelled action calls
 * openAppSettings with the view model.
 */
package app.drawer

import app.R
import app.mainviewmodel.MainViewModel
import app.ui.map.openAppSettings
import com.talsatro.ui.BaseViewModel
import app.logging.Logger2

class ShowLocationRequiredHandler(private val viewModel: MainViewModel) : () -> Unit {
    override fun invoke() {
        Logger2.log("Access denied to my drive. Location access not enabled")
        viewModel.errorState.value = BaseViewModel.UserFeedback(
            message = viewModel.getStringRes(R.string.accessDeniedMyDriveTitle),
            actionLabel = viewModel.getStringRes(R.string.ok),
            action = { openAppSettings(viewModel) }
        )
    }
}
