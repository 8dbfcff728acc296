package shiftcallbacks

import com.talsatro.ui.workedshifts.WorkedShiftReviewActivity
import shift.WorkedShiftDialogData
import shift.WorkedShiftDialogDataItem
import ui.search.ShiftEndClicked

/** A tap on the current shift's end. [kind] is the index the call site passes; there is one kind. */
class ShiftDataCallback(
    @Suppress("unused") private val kind: Int,
    private val activity: WorkedShiftReviewActivity,
    private val data: WorkedShiftDialogData,
) : (WorkedShiftDialogDataItem) -> Unit {
    override fun invoke(item: WorkedShiftDialogDataItem) {
        ShiftEndClicked(activity, data).invoke()
    }
}
