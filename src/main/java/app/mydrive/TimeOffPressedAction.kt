package app.mydrive

import app.schedule.MyScheduleViewModel

// Moved from StopSaveAction.kt (which stays out of the build): the schedule's time-off button.
class TimeOffPressedAction(private val viewModel: MyScheduleViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.analytics().logEvent("schedule_time_off_requests")
        viewModel.timeOffEvent.tryEmit(Unit)
    }
}
