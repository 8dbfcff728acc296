package app.ui.settings

import android.app.Activity
import androidx.activity.result.ActivityResult

/**
 * The result of the worked-shift review that the settings screen starts (SettingsLambda kind 0): a
 * review finished with RESULT_OK signs the driver out; a cancelled one leaves the session alone.
 */
internal class WorkedShiftReviewResult(private val viewModel: MainSettingsViewModel) : (ActivityResult) -> Unit {
    override fun invoke(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) viewModel.logoutHandler.logout()
    }
}
