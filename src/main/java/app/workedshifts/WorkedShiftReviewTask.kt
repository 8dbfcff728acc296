package app.workedshifts

import kotlinx.coroutines.CoroutineScope
import shift.WorkedShiftReviewViewModel

/**
 * Sends the reviewed shift and its break edits.
 */
class WorkedShiftReviewTask(private val viewModel: WorkedShiftReviewViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.submit()
    }
}
