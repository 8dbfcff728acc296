/*
 * Moves a break on the worked shift review to the picked hour and minute, keeping its date and
 * offset, then stores it back in the view model's breaks and refreshes the screen.
 */
package managermap

import com.talsatro.ui.workedshifts.WorkedShiftReviewActivity
import java.time.Duration
import java.time.OffsetDateTime
import shift.WorkedShiftDialogDataItem
import shift.WorkedShiftReviewViewModel.EditState
import shift.WorkedShiftReviewViewModel.EditedBreak

/**
 * The time picked for a break's start on the worked shift review.
 */
class BreakStartTimePicked(
    private val activity: WorkedShiftReviewActivity,
    private val item: WorkedShiftDialogDataItem,
) : (Int, Int) -> Unit {
    override fun invoke(hour: Int, minute: Int) {
        val viewModel = activity.viewModel

        viewModel.analytics.logEvent("worked_shifts_edit_break_start_time")

        // The item's id must already be a key of breaks.
        val changedBreak = viewModel.breaks[item.id] !!
        // A break still NEW stays NEW; any other becomes UPDATED.
        val changedState = if (changedBreak.state != EditState.NEW) EditState.UPDATED
        else changedBreak.state
        val modifiedBreak = changedBreak.shiftBreak.let {
            val startTime = it.start.let { start ->
                OffsetDateTime.of(
                    start.year,
                    start.monthValue,
                    start.dayOfMonth,
                    hour,
                    minute,
                    /* second = */
                    0,
                    /* nanoOfSecond = */
                    0,
                    start.offset
                )
            }

            // Only a break of exactly 15 minutes keeps that length; any other becomes 30, so
            // 10:00-10:20 moved to 13:40 ends at 14:10, while 10:00-10:15 ends at 13:55.
            val isFifteenMinuteBreak =
                Duration.between(it.start, it.end).toMinutes() == 15L
            val breakDuration = if (isFifteenMinuteBreak) 15L else 30L

            it.copy(
                start = startTime,
                end = startTime.plusMinutes(breakDuration)
            )
        }
        viewModel.breaks[item.id] =
            EditedBreak(modifiedBreak, changedState, null)
        viewModel.refresh()
    }
}
