/*
 * One callback class whose case index picks one of three UI actions, casting its two captured
 * values per case. Case 0 resets a search handler and forwards the argument, case 1 invokes
 * ShiftEndClicked for a worked-shift review activity, and any other case fills a dialog builder
 * with stop marker options and a cancel button.
 */
package ui.search

import app.ui.compose2.DialogBuilder
import app.ui.compose2.DialogButtonBuilder
import app.mydrive.StopMarkerOptionsBuilder
import app.ui.compose2.addDefaultPositiveAction
import app.ui.compose2.setOptions
import app.mydrive.MyDriveViewModel
import app.mydrive.StopMarker
import com.talsatro.R
import com.talsatro.ui.workedshifts.WorkedShiftReviewActivity
import shift.WorkedShiftDialogData

class UiActionLambda(
    private val caseIndex: Int,
    private val baseVar1: Any?,
    private val baseVar2: Any?,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (caseIndex) {
            // Clears the text and reruns the search before calling baseVar2 with p1, then drops
            // the pending dialog.
            0 -> (baseVar1 as SearchableHandlerImpl).apply {
                searchText.value = ""
                handleSearch()
                (baseVar2 as (Any?) -> Unit)(p1)
                pendingDialog.value = null
            }
            1 -> {
                ShiftEndClicked(baseVar1 as WorkedShiftReviewActivity, baseVar2 as WorkedShiftDialogData).invoke()
            }
            else -> (p1 as DialogBuilder).apply {
                title = R.string.title_notification_select_a_view
                setOptions(StopMarkerOptionsBuilder(
                    baseVar1 as List<StopMarker>,
                    baseVar2 as MyDriveViewModel
                ))
                val dummyContext = ArrayList<DialogButtonBuilder>()
                dummyContext.addDefaultPositiveAction(R.string.button_label_cancel)
                this@apply.dialogButtons = dummyContext
            }
        }
    }
}
