/*
 * Renders the request body and starts collecting the view model's finish events once per activity
 * and channel, so an arriving event closes the activity.
 */
package com.talsatro.android.ui.schedule.timeoffrequest

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import app.timeoff.TimeOffViewModel
import app.timeoff.LifecycleFlowCollector
import timeoff.renderRangeHeader
import app.analytics.TrackScreenView

@Composable
fun TimeOffScreenContent(viewModel: TimeOffViewModel, activity: TimeOffRequestActivity) {
    val fragmentManager = activity.supportFragmentManager

    viewModel.renderRangeHeader(fragmentManager)

    val events = viewModel.finishChannel

    // Keyed on [activity] so the same handler instance is reused across recompositions.
    val finishActivityObserver = remember(activity) {
        FinishActivityCoroutine(activity)
    }

    // The collector is launched once per activity and channel pair in the activity's lifecycle
    // scope, not the composition's, so it ends when the activity is destroyed.
    remember(activity, events) {
        activity.lifecycleScope.launch {
            LifecycleFlowCollector(events, activity, finishActivityObserver)()
        }
    }

    TrackScreenView("TimeOffRequest")
}
