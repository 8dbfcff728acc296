/*
 * Opens a time picker for changing the shift start, preset to the hour and minute of the view
 * model's current shift start in local time. It uses 24-hour format when TimeFormatter says so,
 * and ShiftStartTimeCallback receives the picked time.
 */
package com.talsatro.ui.workedshifts

import app.support3.TimeFormatter
import app.api2.showTimePicker
import shift.WorkedShiftDialogDataItem
import timecallbacks.ShiftStartTimeCallback
import uiresources.R

internal class EditShiftStartTimeFunction(
    private val receiver :WorkedShiftReviewActivity,
) : (WorkedShiftDialogDataItem) -> Unit {
    override fun invoke(workedShiftDialogDataItem: WorkedShiftDialogDataItem) {
        val currentLocalStart = receiver.viewModel.currentShift().start.toLocalDateTime()
        receiver.supportFragmentManager.showTimePicker(
            hour = currentLocalStart.hour,
            minutes = currentLocalStart.minute,
            title = receiver.getString(R.string.worked_shift_review_select_shift_start_time),
            militaryTime = TimeFormatter.use24Hour,
            timeSelected = ShiftStartTimeCallback(receiver, 1),
        )
    }
}
