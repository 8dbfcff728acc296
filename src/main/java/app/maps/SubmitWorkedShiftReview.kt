/*
 * Submits the worked shift review by running WorkedShiftReviewTask as a coroutine in the
 * activity's view model scope.
 */
package app.maps

import androidx.lifecycle.viewModelScope
import app.workedshifts.WorkedShiftReviewTask
import com.talsatro.ui.workedshifts.WorkedShiftReviewActivity
import kotlinx.coroutines.launch

/**
 * Submit on the worked shift review.
 */
class SubmitWorkedShiftReview(private val target: WorkedShiftReviewActivity) {
    fun invoke() {
        val viewModel = target.viewModel

        // Because the task runs in viewModelScope, it survives activity recreation but is
        // cancelled when the view model is cleared.
        viewModel.viewModelScope.launch(block = WorkedShiftReviewTask(viewModel))
    }
}
