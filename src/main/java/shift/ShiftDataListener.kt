package shift

import com.talsatro.ui.workedshifts.WorkedShiftReviewActivity

/**
 * SHOW on the submitted-shifts banner: shows or hides the day's earlier shifts. [kind] is the
 * index the call site passes; there is one kind.
 */
class ShiftDataListener(
    @Suppress("unused") private val kind: Int,
    private val activity: WorkedShiftReviewActivity,
    private val data: WorkedShiftDialogData,
) : () -> Unit {
    override fun invoke() {
        activity.viewModel.showPreviousWorkedShifts(!data.showPreviousWorkedShifts)
    }
}
