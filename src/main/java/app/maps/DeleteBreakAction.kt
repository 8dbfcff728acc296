package app.maps

import com.talsatro.ui.workedshifts.WorkedShiftReviewActivity
import shift.WorkedShiftDialogDataItem
import shift.WorkedShiftReviewViewModel

/**
 * Deletes a break on the worked shift review.
 */
class DeleteBreakAction(private val activity: WorkedShiftReviewActivity) {
    fun invoke(breakItem: WorkedShiftDialogDataItem) {
        val viewModel = activity.viewModel
        // Logged before the edit lookup, so the event is sent even if that lookup throws.
        viewModel.analytics.logEvent("worked_shifts_delete_break")

        val id = breakItem.id
        // Throws NullPointerException if the break has no entry in breakEdits.
        val edit = viewModel.breaks[id]!!
        // A break added in this session is dropped; an existing one is kept with its state cleared.
        if (edit.state == WorkedShiftReviewViewModel.EditState.NEW) {
            viewModel.breaks.remove(id)
        } else {
            viewModel.breaks[id] = edit.copy(state = null)
        }
        // Runs in both branches so the shown breaks reflect either the removal or the reset.
        viewModel.refresh()
    }
}
