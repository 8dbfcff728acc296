package activitycallbacks

import com.talsatro.ui.workedshifts.WorkedShiftReviewActivity

/** With no shift to review the screen only closes. [kind] is the index the call site passes. */
class ActivityHandler(
    private val activity: WorkedShiftReviewActivity,
    @Suppress("unused") private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
