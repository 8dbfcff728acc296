/*
 * On confirm, reads the index that a choice listener such as DurationChoiceListener stored in the
 * shared IntRef, logs the edit and passes the length to the view model.
 */
package shift

import android.content.DialogInterface
import com.talsatro.ui.workedshifts.WorkedShiftReviewActivity
import kotlin.jvm.internal.Ref

/** Sets the break to the chosen length: index 0 is 15 minutes, 1 is 30. */
class BreakDurationClickListener(
    private val chosen: Ref.IntRef,
    private val activity: WorkedShiftReviewActivity,
    private val item: WorkedShiftDialogDataItem,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        activity.viewModel.analytics.logEvent("worked_shifts_edit_break_duration")
        // Any index other than 0 gives 30 minutes.
        activity.viewModel.setBreakDuration(item.id, if (chosen.element == 0) 15L else 30L)
    }
}
