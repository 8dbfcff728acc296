/*
 * Waits 1.5 seconds, then finishes the review activity with RESULT_OK; callers must run it in a
 * coroutine.
 */
package com.talsatro.ui.workedshifts

import android.app.Activity
import kotlinx.coroutines.delay

internal class FinishAfterDelayAction(
    private val activity: WorkedShiftReviewActivity,
) {

    suspend fun run() {
        delay(1500L)
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }
}
