/*
 * One callback class whose variant picks one of eleven unrelated actions on the captured object.
 * These include placing a measured cell, turning a time-card event into a schedule event, opening
 * the worked-shift review, computing a manifest sort key, forwarding address edits, moving a
 * parking spot, filling a snooze dialog and filtering map annotations. Variants 1 and 3 and the
 * fallback return a value, and every other branch returns Unit. Each variant must be paired with
 * the captured type its branch casts to, or the cast throws ClassCastException.
 */
package unnamed

import com.talsatro.base.api.models.MapAnnotation
import com.talsatro.base.api.models.MapAnnotationCategory
import com.talsatro.base.api.models.schedule.EntryType
import com.talsatro.base.api.models.schedule.EventType
import com.talsatro.base.api.models.schedule.ScheduleEvent
import com.talsatro.base.api.models.schedule.TimeCardEvent
import com.talsatro.ui.BaseFragment
import com.talsatro.ui.workedshifts.WorkedShiftReviewActivity
import app.ui.compose2.DialogBuilder
import common.DialogButton
import common.DialogButtons
import common.StopItem
import geo.Position
import input.InputController
import manifest.ManifestViewModel
import manifest.SortColumn
import map.CameraSpeed
import navigation.ActivityDestination
import prompts.PromptFragment
import shifts.ShiftsFragment
import sorting.SortDefaults
import stops.AddressField
import stops.EditStopFragment
import t1.f0_2
import java.time.OffsetDateTime

/** Callback shared by several screens; [variant] selects which one runs on [captured]. */
class ShiftActionHandler(
    @JvmField val captured: Any?,
    @JvmField val variant: Int,
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        return when (variant) {
            0 -> {
                val layout = p1 as f0_2.a_2
                // ColumnWidthMeasurer uses this variant and captures the placeable, which is
                // passed to g with two zero arguments.
                f0_2.a_2.g(layout, captured as f0_2, 0, 0)
                Unit
            }
            1 -> {
                val event = p1 as TimeCardEvent
                val fullName = captured as String
                // Only TIME_OFF entries become time-off events, and every other entry type becomes
                // a shift titled Scheduled Shift.
                val eventType = if (event.type == EntryType.TIME_OFF) EventType.TIME_OFF else EventType.SHIFT
                val title = if (event.type == EntryType.TIME_OFF) "Time Off" else "Scheduled Shift"
                // event.start fills two slots, and the captured name string is passed before
                // driverId.
                ScheduleEvent(event.id, eventType, title, event.start, event.start, event.end, fullName, event.driverId)
            }
            2 -> {
                val fragment: BaseFragment = captured as ShiftsFragment
                fragment.analytics().logEvent("worked_shifts_review_current_shift")
                // After logging, a destination for WorkedShiftReviewActivity is posted through the
                // fragment's navigation events.
                fragment.navigationEvents.c(ActivityDestination(WorkedShiftReviewActivity::class, null, 5002, 62))
                Unit
            }
            3 -> {
                val stop = p1 as StopItem
                val manifestViewModel = captured as ManifestViewModel
                // The key depends on the view model's current sort column and its type differs per
                // column, so keys built under different columns should not be compared with each
                // other.
                val sortState = manifestViewModel.sortState()
                when (sortState.column) {
                    SortColumn.SEQUENCE -> stop.sequence
                    // Flag columns map to 0 or 1, so in ascending order new stops, classified
                    // stops, and stops with notes or instructions come before the rest.
                    SortColumn.NEW -> if (stop.isNew) 0 else 1
                    SortColumn.CLASSIFICATION -> if (!stop.isClassified) 1 else 0
                    SortColumn.SID -> stop.sid.value
                    SortColumn.TOTAL_PACKAGES -> stop.totalPackages
                    SortColumn.ADDRESS -> stop.address
                    SortColumn.ADDRESS_TWO -> stop.addressTwo ?: "-"
                    SortColumn.CITY -> stop.city
                    SortColumn.ZIP -> stop.zip
                    // A missing commit time falls back to fallbackTimeCommit, then to
                    // SortDefaults.missingTimeCommit.
                    SortColumn.TIME_COMMIT -> stop.timeCommit ?: stop.fallbackTimeCommit ?: SortDefaults.missingTimeCommit
                    SortColumn.STOP_TYPE -> stop.stopType
                    SortColumn.RECIPIENT -> stop.recipient ?: "-"
                    SortColumn.NOTES -> if (stop.notes.isNullOrEmpty()) 1 else 0
                    SortColumn.INSTRUCTIONS -> if (stop.instructions.isNullOrEmpty()) 1 else 0
                    SortColumn.SIGNATURE -> stop.signature
                    // Uncompleted stops use OffsetDateTime.MAX, so they compare after every real
                    // completion time.
                    SortColumn.COMPLETED -> stop.completedAt ?: stop.fallbackCompletedAt ?: OffsetDateTime.MAX
                }
            }
            4 -> {
                val value = p1 as String
                (captured as (AddressField, String) -> Any?)(AddressField.ADDRESS, value)
                Unit
            }
            5 -> {
                val position = p1 as Position
                val fragment = captured as EditStopFragment
                fragment.analytics().logEvent("edit_stop_moved_parking_spot")
                // The new spot is set on the edit model before the map camera moves to it slowly.
                fragment.editModel.parkingSpot().g(position)
                fragment.moveMapTo(position, CameraSpeed.SLOW)
                Unit
            }
            6 -> {
                val focusState = p1 as c1.G_2
                if (focusState.c()) {
                    // the captured controller is only type-checked here
                    captured as InputController
                }
                Unit
            }
            7 -> {
                val descriptorBuilder = p1 as pe.a_2
                // Each entry of the captured object's e map is passed to a with its key and the
                // value's descriptor, in the map's iteration order.
                for (entry in (captured as ne.f_2).e.entries) {
                    descriptorBuilder.a(entry.key, entry.value.descriptor)
                }
                Unit
            }
            8 -> {
                val announcementId = p1 as Long
                // A new OpenAnnouncementDetails is built with the captured NavController on every
                // call.
                OpenAnnouncementDetails(captured as androidx.navigation.NavController).invoke(announcementId)
                Unit
            }
            9 -> {
                val dialog = p1 as DialogBuilder
                val fragment = captured as PromptFragment
                // string resource ids
                dialog.titleRes = 2131887231
                dialog.messageRes = 2131887230
                val buttons = ArrayList<DialogButton>()
                // The confirm button runs ShiftSnoozeHandler variant 4, which posts Action(null)
                // to this prompt fragment's action events, while the cancel button gets no handler
                // here.
                DialogButtons.addButton(2131886121, ShiftSnoozeHandler(fragment, 4), buttons)
                DialogButtons.addCancelButton(2131886114, buttons)
                dialog.buttons = buttons
                Unit
            }
            else -> {
                // Any variant outside 0 to 9 lands here and returns whether the annotation's
                // category equals the captured category's value.
                val annotation = p1 as MapAnnotation
                val category = captured as MapAnnotationCategory
                annotation.category == category.value
            }
        }
    }
}
