package activitycallbacks

import com.talsatro.ui.workedshifts.WorkedShiftReviewActivity
import shift.WorkedShiftDialogDataItem

/** A tap on a break's start opens its time picker. [kind] is the index the call site passes. */
class ActivityCallback(
    private val activity: WorkedShiftReviewActivity,
    @Suppress("unused") private val kind: Int,
) : (WorkedShiftDialogDataItem) -> Unit {
    override fun invoke(item: WorkedShiftDialogDataItem) {
        activity.showStartTimePicker(item)
    }
}
