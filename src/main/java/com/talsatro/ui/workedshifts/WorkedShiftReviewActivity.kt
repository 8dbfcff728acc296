/*
 * Hosts the worked-shift review screen; onCreate sets its Compose content through
 * WorkedShiftReviewContent. The activity also offers time pickers for a shift's end and for an
 * item's start. Each picker presets its hour and minute from existing data and passes the result
 * to a callback that holds this activity.
 */
package com.talsatro.ui.workedshifts

import android.os.Bundle
import androidx.activity.compose.setContent
import com.talsatro.ui.BaseActivity
import app.ui.compose2.AppTheme
import app.support3.TimeFormatter
import java.time.LocalTime
import org.koin.androidx.viewmodel.ext.android.viewModel
import pickercallbacks.WorkedShiftReviewCallbackAdapter
import app.api2.showTimePicker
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

    fun showEndTimePicker() {
        val shiftToReview = viewModel.currentShift()
        val endTime = shiftToReview.end?.toLocalTime()
        // A shift with no end yet opens the picker at the current wall-clock time, for example
        // 17:42 when none is set.
        val localEndTime = endTime ?: LocalTime.now()
        val currentHour = localEndTime.hour
        val currentMinute = localEndTime.minute
        supportFragmentManager.showTimePicker(
            hour = currentHour,
            minutes = currentMinute,
            title = getString(R.string.worked_shift_review_select_shift_end_time),
            militaryTime = TimeFormatter.use24Hour,
            timeSelected = WorkedShiftReviewCallback(this),
        )
    }

    fun showStartTimePicker(dateModel: WorkedShiftDialogDataItem) {
        // Unlike showEndTimePicker, this takes the time from the item passed in, and the adapter
        // keeps that item, so the callback gets the item as well.
        val currentHour = dateModel.startLocal.hour
        val currentMinute = dateModel.startLocal.minute
        supportFragmentManager.showTimePicker(
            hour = currentHour,
            minutes = currentMinute,
            title = getString(R.string.worked_shift_review_select_start_time),
            militaryTime = TimeFormatter.use24Hour,
            timeSelected = WorkedShiftReviewCallbackAdapter(this, dateModel),
        )
    }

    /** Shows the review as the view model now holds it. */
    fun updateViews() {
        viewModel.refresh()
    }
}
