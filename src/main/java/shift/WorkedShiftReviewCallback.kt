package shift

import com.talsatro.ui.workedshifts.WorkedShiftReviewActivity

/** The time picked for the shift's end; the end keeps its day. */
class WorkedShiftReviewCallback(private val activity: WorkedShiftReviewActivity) : (Int, Int) -> Unit {
    override fun invoke(hour: Int, minute: Int) {
        activity.viewModel.analytics.logEvent("worked_shifts_edit_end_time")
        activity.viewModel.setShiftEnd(hour, minute)
        activity.updateViews()
    }
}
