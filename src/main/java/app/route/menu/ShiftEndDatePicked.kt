package app.route.menu

import com.talsatro.ui.workedshifts.WorkedShiftReviewActivity
import java.time.Instant
import java.time.OffsetDateTime
import java.time.ZoneOffset

/**
 * The day picked for the shift's end on the worked shift review, in epoch milliseconds.
 */
class ShiftEndDatePicked(private val activity: WorkedShiftReviewActivity) : (Long) -> Unit {
    override fun invoke(millis: Long) {
        val viewModel = activity.viewModel
        // Only year, month and day are used from this UTC date; the time of day comes from
        // the existing end.
        val time = OffsetDateTime.ofInstant(Instant.ofEpochMilli(millis), ZoneOffset.UTC)
        // Keep the time of the current end, falling back to now.
        val end = viewModel.workedShift.end ?: OffsetDateTime.now()
        // The new end is the picked day combined with the old end's hour, minute, second,
        // nanosecond and offset.
        viewModel.workedShift = viewModel.workedShift.copy(
            end = OffsetDateTime.of(
                time.year, time.monthValue, time.dayOfMonth,
                end.hour, end.minute, end.second, end.nano, end.offset
            )
        )
        // This is called after the assignment, so it sees the new end.
        viewModel.onShiftChanged()
        activity.updateViews()
    }
}
