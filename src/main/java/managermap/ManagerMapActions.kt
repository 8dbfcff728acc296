/*
 * Routes one two-argument callback to a screen action chosen by kind. Kind 1 reads the arguments
 * as an hour and a minute and hands them to BreakStartTimePicked for the stored activity and item.
 * Every other kind reads them as a composer and a changed Int and calls a composable with target
 * and payload cast to the types that branch expects. A mismatched target or payload throws
 * ClassCastException. Every branch returns Unit.
 */
package managermap

import Id.H_2
import K0.k_2
import app.inspections.InspectionCallbacks
import app.inspections.InspectionItemsList
import app.inspections.model.InspectionItems
import app.ui.notes.StopNoteEditor
import app.ui.notes.StopNoteState
import shift.WorkedShiftDialogDataItem
import com.talsatro.ui.workedshifts.WorkedShiftReviewActivity

class ManagerMapActions(
    unused: Int, val target: Any?, val payload: Any?, val kind: Int
) : Function2<Any?, Any?, Any> {
    /**
     * Binds a picker result to the activity and item; the leading 0 fills the ignored first
     * parameter.
     */
    constructor(activity: WorkedShiftReviewActivity, item: WorkedShiftDialogDataItem) : this(0, activity, item, 1)

    override fun invoke(p0: Any?, p1: Any?): Any {
        val s = target
        when (kind) {0 -> {
            val composer: k_2 = p0 as k_2
            // The changed Int is only cast and never used, so a non-Int argument still throws
            // here.
            p1 as Int
            val viewModel = s as ManagerMapViewModel
            val cameraState = payload as O6.b_2?
            ManagerMapPresenter(viewModel, cameraState, composer, H_2.t(73))
        }

            1 -> {
                val hour = p0 as Int
                val minute = p1 as Int
                val activity = s as WorkedShiftReviewActivity
                val item = payload as WorkedShiftDialogDataItem

                BreakStartTimePicked(activity, item).invoke(hour, minute)
            }

            2 -> {
                val composer: k_2 = p0 as k_2
                p1 as Int
                InspectionItemsList(
                    s as InspectionItems,
                    payload as InspectionCallbacks,
                    composer,
                    H_2.t(1)
                )
            }

            else -> {
                val composer = p0 as k_2
                p1 as Int
                @Suppress("UNCHECKED_CAST")
                StopNoteEditor(
                    s as StopNoteState,
                    payload as Function1<Any?, Any?>,
                    composer,
                    H_2.t(9)
                )
            }
        }
        return Unit
    }
}
