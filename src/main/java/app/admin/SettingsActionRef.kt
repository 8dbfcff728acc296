/*
 * No-argument action chosen by kind: 0 logs an event and emits LogoutEvent on the settings view
 * model, 1 forwards back navigation, and any other kind refreshes the schedule.
 */
package app.admin

import app.schedule.MyScheduleViewModel as ScheduleViewModel
import app.settings.SettingsEvent

internal class SettingsActionRef(
    private val receiver: Any,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                val viewModel = receiver as ManagerSettingsViewModel
                viewModel.messageBus.logEvent("settings_launched_terms_of_service")
                viewModel.events.tryEmit(SettingsEvent.LogoutEvent)
            }
            1 -> (receiver as SettingsListener).onBackPressed()
            else -> {
                val vm = receiver as ScheduleViewModel
                vm.messageBus.logEvent("schedule_refresh")
                // Loading is set to true before the refresh is launched through launchMain.
                vm.loadingLiveData.postValue(true)
                vm.launchMain { vm.refresh() }
            }
        }
    }
}
