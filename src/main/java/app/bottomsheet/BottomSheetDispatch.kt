/*
 * Acts as one function object whose behaviour is picked by kind at construction, with first and
 * second holding different types for each kind and cast on every call, so a mismatched pairing
 * fails with ClassCastException. Kind 0 recomputes the sheet anchors from the argument and moves
 * the drag state to match. Kind 1 fills a single-choice dialog for a stop. Kind 2 adds two
 * elements to a serial descriptor. Kind 3 forwards to DriverChosenAction. Any other kind fills a
 * retry/cancel error dialog. Every path returns Unit.
 */
package app.bottomsheet

import app.R
import app.actions.ViewModelAction
import app.admin.ActiveRouteState
import app.annotations.EditAnnotationViewModel
import ui.search.DriverDisplay
import app.messages.ActionFunction
import app.mydrive.MyDriveViewModel
import timecard.ShiftActionRouter
import app.ui.compose2.DialogBuilder
import app.ui.compose2.DialogButtonBuilder
import app.ui.compose2.SelectionMode
import app.ui.compose2.addDefaultNegativeAction
import app.ui.compose2.addPositiveAction
import app.ui.compose2.buildDialog
import app.ui.compose2.setOptions
import app.ui.stops.ManagerAssignDialogBuilder
import app.ui.stops.ManagerRouteEditHandler
import com.talsatro.base.api.models.Stop
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder

/** Shared lambda whose behaviour is selected by [kind]. */
class BottomSheetDispatch(private val kind: Int, private val first: Any?, private val second: Any?) : (Any?) -> Any? {
    override fun invoke(p: Any?): Any? {
        when (kind) {
            0 -> {
                val l = p
                val calc = first as (Any?) -> Any?
                val state = second as BottomSheetState
                val newAnchors = calc(l) as SheetAnchors
                val a1 = state.draggableState
                // The target survives only if the new anchors can still hold it: Collapsed always
                // stays Collapsed, and Expanded falls back to Collapsed when the new anchors have
                // no Expanded entry, such as when the sheet is now too short to expand.
                val m = when (a1.targetValue) {
                    HideState.Collapsed -> HideState.Collapsed
                    HideState.Expanded -> if (newAnchors.hasAnchorFor(HideState.Expanded)) HideState.Expanded else HideState.Collapsed
                }
                // Equal anchors skip everything, so repeated calls with the same size never move
                // the sheet or touch the mutex.
                if (a1.anchors != newAnchors) {
                    a1.anchors = newAnchors
                    val mutex = a1.dragMutex.mutex
                    // Snap immediately when no drag is running, otherwise remember the target.
                    val locked = mutex.tryLock()
                    if (locked) {
                        try {
                            val n = a1.dragScope
                            val d1 = a1.anchors.positionOf(m)
                            // A NaN position means no drag and dragTarget is left as it was, but
                            // currentValue is still set to m.
                            if (!d1.isNaN()) {
                                n.dragTo(d1)
                                a1.dragTarget = null
                            }
                            a1.currentValue = m
                        } finally {
                            // Unlocking in finally keeps a throwing dragTo from leaving the mutex
                            // held, which would push every later call into the remember-only
                            // branch.
                            mutex.unlock(null)
                        }
                    }
                    if (!locked) {
                        a1.dragTarget = m
                    }
                }
            }
            1 -> {
                val c1 = p as DialogBuilder
                c1.titleRes = 2131886118
                val list = ArrayList<DialogButtonBuilder>()
                // The list is filled before it is assigned, so the negative action is the dialog's
                // only button.
                addDefaultNegativeAction(2131886114, list)
                c1.buttons = list
                val stop = first as Stop
                // The options and the selection callback are built from the same stop, so a chosen
                // option is handled for the stop this dialog was opened for.
                setOptions(c1, ShiftActionRouter(stop, 1))
                c1.choices = SelectionMode.SINGLE
                c1.onOptionSelected = ActionFunction(second as MyDriveViewModel, stop)
                return Unit
            }
            2 -> {
                val a = p as ClassSerialDescriptorBuilder
                // Elements get their indices in the order they are added, so "first" is index 0
                // and "second" is index 1.
                a.element("first", (first as KSerializer<*>).descriptor)
                a.element("second", (second as KSerializer<*>).descriptor)
                return Unit
            }
            3 -> {
                // The manager's driver pick, in its own file (built; this merged class is listed).
                DriverChosenAction(first as ManagerRouteEditHandler, second as ActiveRouteState).invoke(p)
                return Unit
            }
            else -> {
                val c1 = p as DialogBuilder
                val message = first as String?
                val owner = second as EditAnnotationViewModel
                c1.title = "Error"
                // first is inserted through a string template, so a null message puts the word
                // null into the text.
                c1.message = "There was an error $message the annotation. Please try again."
                val list = ArrayList<DialogButtonBuilder>()
                // The positive retry action is added before the negative cancel action, and the
                // buttons keep that order in the list.
                addPositiveAction(R.string.action_retry, ViewModelAction(owner, 1), list)
                addDefaultNegativeAction(R.string.action_cancel, list)
                c1.buttons = list
                return Unit
            }
        }
        return Unit
    }
}
