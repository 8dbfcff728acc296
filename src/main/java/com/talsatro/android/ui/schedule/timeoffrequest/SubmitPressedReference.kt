package com.talsatro.android.ui.schedule.timeoffrequest

import app.timeoff.TimeOffSubmitJob
import app.timeoff.TimeOffViewModel

/**
 * Save action: flags the first day that is not all-day and lacks a start or end time,
 * otherwise marks the state as saving and starts the submit job.
 */
class SubmitPressedReference(private val vm: TimeOffViewModel) : () -> Unit {

    override fun invoke() {
        vm.messageBus.logEvent("time_off_requests_save")
        val pending = vm.pendingDays
        // Only the first offending day is flagged per press. All-day entries need no start or end
        // time.
        val invalidIndex = pending.indexOfFirst { day ->
            !day.allDay && (day.startTime == null || day.endTime == null)
        }
        if (invalidIndex == -1) {
            vm.uiState.value = vm.uiState.value.copy(submittingRequest = true)
            vm.messageLiveData.postValue(true to vm.getStringRes(2131887243))
            vm.launchIo { TimeOffSubmitJob(vm).run() }
        } else {
            val day = pending[invalidIndex]
            // The element is replaced with a copy rather than changed in place, and saving does
            // not start.
            pending[invalidIndex] = day.copy(errorRes = 2131887234)
        }
    }
}
