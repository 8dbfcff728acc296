package managermap

import Id.H_2
import K0.k_2
import app.inspections.InspectionCallbacks
import app.inspections.InspectionItemsList
import app.inspections.model.InspectionItems
import app.ui.notes.StopNoteEditor
import app.ui.notes.StopNoteState
import app.workedshifts.BreakItem
import shift.WorkedShiftReviewViewModel.EditState
import shift.WorkedShiftReviewViewModel.EditedBreak
import com.talsatro.ui.workedshifts.WorkedShiftReviewActivity
import java.time.Duration
import java.time.OffsetDateTime

/**
 * Kind 0 runs the presenter, 1 edits a break's start time, 2 shows inspection items, and any other
 * kind shows the note editor. The secondary constructor always builds kind 1.
 */
class ManagerMapActions(
    unused: Int, val target: Any?, val payload: Any?, val kind: Int
) : Function2<Any?, Any?, Any> {
    constructor(activity: WorkedShiftReviewActivity, item: BreakItem) : this(0, activity, item, 1)

    override fun invoke(p0: Any?, p1: Any?): Any {
        val s = target
        when (kind) {0 -> {
            val composer: k_2 = p0 as k_2
            p1 as Int
            val viewModel = s as ManagerMapViewModel
            val cameraState = payload as O6.b_2?
            ManagerMapPresenter(viewModel, cameraState, composer, H_2.t(73))
        }

            1 -> {
                val hour = p0 as Int
                val minute = p1 as Int
                val activity = s as WorkedShiftReviewActivity
                val item = payload as BreakItem

                val viewModel = activity.viewModel

                // The event is logged before the lookup below, so it is recorded even if that
                // lookup throws.
                viewModel.analytics.logEvent("worked_shifts_edit_break_start_time")

                // Throws if the break id is not in breaks.
                val changedBreak = viewModel.breaks[item.id] !!
                // A break still in NEW state stays NEW; every other state becomes UPDATED.
                val changedState = if (changedBreak.state != EditState.NEW) EditState.UPDATED
                else changedBreak.state
                val modifiedBreak = changedBreak.shiftBreak.let {
                    // Only hour and minute change; the date and offset come from the old start,
                    // and seconds and nanos are zeroed. A start of 10:42:30 with 14:05 picked
                    // becomes 14:05:00 on the same day.
                    val startTime = it.start.let { start ->
                        OffsetDateTime.of(
                            start.year,
                            start.monthValue,
                            start.dayOfMonth,
                            hour,
                            minute,
                            /* second = */
                            0,
                            /* nanoOfSecond = */
                            0,
                            start.offset
                        )
                    }

                    // Only an exact 15 minute break keeps 15 minutes. Any other length becomes 30,
                    // so a moved 20 minute break ends 30 minutes after its new start.
                    val isFifteenMinuteBreak =
                        Duration.between(it.start, it.end).toMinutes() == 15L
                    val breakDuration = if (isFifteenMinuteBreak) 15L else 30L

                    it.copy(
                        start = startTime,
                        end = startTime.plusMinutes(breakDuration)
                    )
                }
                viewModel.breaks[item.id] =
                    EditedBreak(modifiedBreak, changedState, null)
                // Runs after the edited break is stored, so the refresh sees the new times.
                viewModel.refresh()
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
