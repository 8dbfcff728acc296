/*
 * Handles the result for request code 3001. After a 500 ms delay, it starts training only when the
 * result has success_extra set and the current task is still TRAINING.
 */
package app.drawer

import android.content.Intent
import app.mainviewmodel.MainViewModel
import app.managers.RequiredTaskManager.RequiredTask
import kotlinx.coroutines.delay

class SuccessExtraHandler(
    private val intent: Intent,
    private val viewModel: MainViewModel
) {

    suspend fun run() {
        delay(500)

        val success = intent.getBooleanExtra("success_extra", false)
        if (success) {
            if (viewModel.currentTask.value == RequiredTask.TRAINING) {
                viewModel.startTraining()
            }
        }
    }
}
