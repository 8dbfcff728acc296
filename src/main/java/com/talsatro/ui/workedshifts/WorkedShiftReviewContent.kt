/*
 * Builds the review screen with an app bar whose back action finishes the activity. It also
 * finishes the activity with RESULT_OK 1.5 seconds after the view model emits an event.
 */
package com.talsatro.ui.workedshifts

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.lifecycleScope
import app.ui.compose2.ScreenSettings
import app.ui.compose2.ToolbarComposables.ViewModelScreen as StopAndroidX
import kotlinx.coroutines.launch
import uiresources.R

internal class WorkedShiftReviewContent(val activity: WorkedShiftReviewActivity) {
    @Composable
    operator fun invoke() {
        val shiftViewData = activity.viewModel.dialogData.value
        val vm = activity.viewModel
        val screenSettings = ScreenSettings(
            includeAppbar = true,
        )
        StopAndroidX(vm, R.string.worked_shift_review_title, {
            activity.finish()
        }, screenSettings) { innerPadding ->
            WorkedShiftContent(activity, shiftViewData).invoke(innerPadding)
        }
        val events = activity.viewModel.events
        val finishAction = FinishAfterDelayAction(activity)
        // Keyed on events, so one collector is launched per events instance rather than on every
        // recomposition. It runs in lifecycleScope and stops with the activity.
        remember(events) {
            activity.lifecycleScope.launch {
                events.collect { finishAction.run() }
            }
        }
    }
}
