/*
 * Turns the view model's pending days into time entries for the driver and submits them as one
 * request together with the notes from the UI state. All-day days span from their start to the
 * last nanosecond of that date; other days use their own start and end times, and all times are
 * offset with the route store's system zone rules. The response is handled on the main thread:
 * success emits a finish-activity event, failure shows an error, and either way the submitting
 * flag is cleared and a notice is set.
 */
package app.timeoff

import app.api2.atOffset
import timber.log.Timber
import com.talsatro.android.R
import com.talsatro.base.api.models.schedule.DriverTimeOffRequest
import com.talsatro.base.api.models.schedule.TimeEntry
import com.talsatro.ui.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class TimeOffSubmitJob(
    private val viewModel: TimeOffViewModel
) {
     /**
     *  Builds the time-off request from the pending days and submits it
     */
    suspend fun run() {
        val driverId = viewModel.userRepository.driverId
        val timezone = viewModel.routeStore.systemZoneRules()

        // Map each pending day to a time entry
        val entries: List<TimeEntry> = viewModel.pendingDays
            .map { pending ->
                if (pending.allDay) {
                    // All day == from the selected start to the last moment of that day
                    val localized = pending.start.atOffset(timezone)
                    // Keeps the start's date and moves the time to the day's end, e.g. a 09:30
                    // start gives 23:59:59.999999999 on that date.
                    val endOfDay = pending.start
                        .withHour(23)
                        .withMinute(59)
                        .withSecond(59)
                        .withNano(999999999) // Number of nanoseconds
                        .atOffset(timezone)
                    TimeEntry(
                        driverId,
                        localized,
                        endOfDay
                    )
                } else {
                    // Days that are not all-day must have both startTime and endTime set.
                    TimeEntry(
                        driverId,
                        pending.startTime!!.atOffset(timezone),
                        pending.endTime!!.atOffset(timezone)
                    )
                }
            }

        // Notes are read from the UI state at submit time, not when the days were added.
        val request = DriverTimeOffRequest(driverId, entries, viewModel.uiState.value.notes)
        val stored = viewModel.dayStore
        val resp = stored.submitRequest(request)

        // Switch to the main thread
        withContext(Dispatchers.Main) {
            if (resp.isSuccessful) {
                Timber.i("Submitted request successfully -> $request")
                viewModel.finishChannel.tryEmit(BaseViewModel.FinishActivityData(null))
            } else {
                Timber.w("Failed to submit request")
                viewModel.errorState.value = BaseViewModel.UserFeedback(
                    "Failed to submit request. Please try again",
                    true
                )
            }
            // Cleared on both outcomes so the UI leaves its submitting state either way.
            viewModel.uiState.value =
                viewModel.uiState.value.copy(submittingRequest = false)
            // Set directly rather than posted, since this block already runs on the main thread.
            viewModel.messageLiveData.value = Pair(false, viewModel.getStringRes(R.string.time_off_send_notice))
        }
    }
}
