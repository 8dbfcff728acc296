package activitycallbacks

import app.maps.DeleteBreakAction
import com.talsatro.ui.workedshifts.WorkedShiftReviewActivity
import shift.WorkedShiftDialogDataItem

/** Delete on a break row. [kind] is the index the call site passes. */
class ActivityListener(
    private val activity: WorkedShiftReviewActivity,
    @Suppress("unused") private val kind: Int,
) : (WorkedShiftDialogDataItem) -> Unit {
    override fun invoke(item: WorkedShiftDialogDataItem) {
        DeleteBreakAction(activity).invoke(item)
    }
}
