package com.talsatro.android.ui.schedule.timeoffrequest

import com.talsatro.ui.BaseViewModel.FinishActivityData

/**
 * Handles [FinishActivityData] by finishing the hosting [TimeOffRequestActivity].
 */
fun FinishActivityCoroutine(activity: TimeOffRequestActivity): suspend (FinishActivityData) -> Unit = {
    activity.finish()
}
