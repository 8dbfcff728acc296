/*
 * Handles a tap on the current shift's end: when past shifts may be edited, a date picker opens
 * and hands the picked date to ShiftEndDatePicked; otherwise only the end time picker opens.
 */
package ui.search

import app.api2.showDatePicker
import app.route.menu.ShiftEndDatePicked
import com.talsatro.R
import com.talsatro.ui.workedshifts.WorkedShiftReviewActivity
import java.time.OffsetDateTime
import shift.WorkedShiftDialogData

/**
 * A tap on the current shift's end on the worked shift review.
 */
class ShiftEndClicked(
    private val handler: WorkedShiftReviewActivity,
    private val data: WorkedShiftDialogData,
) {
    fun invoke() {
        if (data.canEditPastShift) {
            // A shift with no end yet starts the picker at now, given in epoch milliseconds.
            val selectedDate = (handler.viewModel.currentShift().end
                ?: OffsetDateTime.now()).toInstant().toEpochMilli()
            handler.supportFragmentManager.showDatePicker(
                now = selectedDate,
                title = handler.getString(R.string.worked_shift_review_select_shift_end_date),
                onDateSelected = ShiftEndDatePicked(handler),
            )
        }
        else {
            handler.showEndTimePicker()
        }
    }
}
