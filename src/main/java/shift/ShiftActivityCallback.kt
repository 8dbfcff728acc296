package shift

import com.talsatro.ui.workedshifts.WorkedShiftReviewActivity

/** Add break. [kind] is the index the call site passes; there is one kind. */
class ShiftActivityCallback(
    private val activity: WorkedShiftReviewActivity,
    @Suppress("unused") private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        activity.viewModel.analytics.logEvent("worked_shifts_add_break")
        activity.viewModel.addBreak()
    }
}
