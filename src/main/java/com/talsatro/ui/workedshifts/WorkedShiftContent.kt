/*
 * Fills the review screen's padded column with the shift list. It hands the list the view model's
 * current dialog data and one handler object per action, each bound to the activity. Start-time
 * and break edits go to the function classes in this package, which open pickers and dialogs on
 * the activity.
 */
package com.talsatro.ui.workedshifts

import activitycallbacks.ActivityCallback
import activitycallbacks.ActivityHandler
import activitycallbacks.ActivityListener
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import shift.ShiftActivityCallback
import shift.ShiftActivityListener
import shift.ShiftDataListener
import shift.WorkedShiftDialogData
import shift.shiftList
import shiftcallbacks.ShiftDataCallback

internal class WorkedShiftContent(
    private val activity: WorkedShiftReviewActivity,
    private val uiState: WorkedShiftDialogData,
) {
    @Composable
    operator fun invoke(innerPadding: PaddingValues) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
        ) {
            val shiftViewData = activity.viewModel.dialogData.value
            // The integer arguments go to the handlers as given. The argument order must match
            // what shiftList expects, since several handlers take the same activity and state.
            shiftList(
                shiftViewData,
                EditShiftStartTimeFunction(activity),
                ShiftDataCallback(1, activity, uiState),
                ShiftDataListener(0, activity, uiState),
                EditBreakDurationFunction(activity),
                ActivityCallback(activity, 1),
                ActivityListener(activity, 1),
                ShiftActivityCallback(activity, 0),
                ShiftActivityListener(activity, 0),
                ActivityHandler(activity, 1),
            )
        }
    }
}
