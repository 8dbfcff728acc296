package shift

import app.maps.SubmitWorkedShiftReview
import com.talsatro.ui.workedshifts.WorkedShiftReviewActivity

/** End shift: submits the review. [kind] is the index the call site passes; there is one kind. */
class ShiftActivityListener(
    private val activity: WorkedShiftReviewActivity,
    @Suppress("unused") private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        SubmitWorkedShiftReview(activity).invoke()
    }
}
