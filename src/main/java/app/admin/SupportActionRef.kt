/*
 * No-argument action chosen by kind: 0 logs an event and opens support through launchMain, 1 logs
 * a cancel and emits a PopFragmentData described as Cancel, and any other kind creates a time-off
 * request.
 */
package app.admin

import com.talsatro.ui.BaseViewModel
import app.admin.AdminViewModel
import app.timeoff.TimeOffRequestsViewModel

internal class SupportActionRef(
    private val receiver: Any,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> (receiver as ManagerSettingsViewModel).run {
                messageBus.logEvent("settings_launched_support")
                launchMain { openSupport() }
            }
            1 -> (receiver as AdminViewModel).run {
                messageBus.logEvent("location_override_cancel")
                popEvents.tryEmit(BaseViewModel.PopFragmentData(description = "Cancel"))
            }
            // The time-off list's create branch stands in CreateTimeOffRequestAction.
            else -> CreateTimeOffRequestAction(receiver as TimeOffRequestsViewModel).invoke()
        }
    }
}
