package com.talsatro.ui.workedshifts

import android.os.Bundle
import androidx.activity.compose.setContent
import com.talsatro.ui.BaseActivity
import designsystem.AppTheme
import app.support3.TimeFormatter
import java.time.LocalTime
import org.koin.androidx.viewmodel.ext.android.viewModel
import pickercallbacks.WorkedShiftReviewCallbackAdapter
import app.api2.PickerDialogs
import shift.WorkedShiftDialogDataItem
import shift.WorkedShiftReviewCallback
import shift.WorkedShiftReviewViewModel
import uiresources.R

@Suppress("unused")
class WorkedShiftReviewActivity : BaseActivity() {
    override fun getScreenTag(): String = "WorkedShiftReview"

    // Get the view model
    val viewModel: WorkedShiftReviewViewModel by viewModel()

    @Suppress("MaxLineLength")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            AppTheme(false) {
                WorkedShiftReviewContent(this@WorkedShiftReviewActivity).invoke()
            }
        }
    }

    /**
     * Opens the picker at the current shift's end, or at the current time when the shift has no
     * end. The result goes to WorkedShiftReviewCallback.
     */
    fun showEndTimePicker() {
        val shiftToReview = viewModel.currentShift()
        val endTime = shiftToReview.end?.toLocalTime()
        val localEndTime = endTime ?: LocalTime.now()
        val currentHour = localEndTime.hour
        val currentMinute = localEndTime.minute
        PickerDialogs.showTimePicker(
            supportFragmentManager,
            hoursOfDay = currentHour,
            minutes = currentMinute,
            title = getString(R.string.worked_shift_review_select_shift_end_time),
            format = TimeFormatter.A,
            callback = WorkedShiftReviewCallback(this),
        )
    }

    /**
     * Opens the picker at this item's own start, not the view model's current shift. The adapter
     * receives dateModel along with the activity.
     */
    fun showStartTimePicker(dateModel: WorkedShiftDialogDataItem) {
        val currentHour = dateModel.startLocal.hour
        val currentMinute = dateModel.startLocal.minute
        PickerDialogs.showTimePicker(
            supportFragmentManager,
            hoursOfDay = currentHour,
            minutes = currentMinute,
            title = getString(R.string.worked_shift_review_select_start_time),
            format = TimeFormatter.A,
            callback = WorkedShiftReviewCallbackAdapter(this, dateModel),
        )
    }
}
