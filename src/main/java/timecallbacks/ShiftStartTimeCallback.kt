package timecallbacks

import com.talsatro.ui.workedshifts.WorkedShiftReviewActivity

/**
 * The time picked for the shift's start; the start keeps its day. [kind] is the index the call
 * site passes; there is one kind.
 */
class ShiftStartTimeCallback(
    private val activity: WorkedShiftReviewActivity,
    @Suppress("unused") private val kind: Int,
) : (Int, Int) -> Unit {
    override fun invoke(hour: Int, minute: Int) {
        activity.viewModel.analytics.logEvent("worked_shifts_edit_start_time")
        activity.viewModel.setShiftStart(hour, minute)
        activity.updateViews()
    }
}
