/*
 * Handles a one-argument event in one of two ways, chosen by kind. Kind 0 reports a checkbox
 * change to a shift-summary callback and then copies the new value into the supplied MutableState.
 * Every other kind tells the user a stop delete was submitted and starts a background delete job.
 */
package app.notifications

import K0.MutableState
import app.notifications2.ShiftSummary
import app.ui.compose2.StopDisplay
import app.ui.stops.DeleteSelectedStopsJob
import app.ui.stops.StopSelectionHandlerImpl
import com.talsatro.ui.BaseViewModel

class CheckedToggleHandler(
    private val owner: Any,
    private val value: Any,
    private val extra: Any,
    private val kind: Int
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val newChecked = p1 as Boolean
                val shiftSummary = value as ShiftSummary
                val mutableBooleanState = extra as MutableState<Boolean>
                val onToggle = owner as (ShiftSummary, Int) -> Unit
                // The callback gets one of two fixed integers, picked by the new checked value,
                // before the state is written.
                if (newChecked) {
                    onToggle.invoke(shiftSummary, 2131886140)
                } else {
                    onToggle.invoke(shiftSummary, 2131886131)
                }
                mutableBooleanState.value = newChecked
            }
            else -> {
                val stopSelectionHandler = owner as StopSelectionHandlerImpl
                val list = value as List<StopDisplay>
                val set = extra as Set<String>
                // The message is set before the job is launched, so it appears whether or not the
                // delete later succeeds.
                stopSelectionHandler.viewModel.errorState.value =
                    BaseViewModel.UserFeedback("Stop delete submitted")
                stopSelectionHandler.coroutineConfig.launchOnIO(
                    block = DeleteSelectedStopsJob(stopSelectionHandler, list, set, null)
                )
            }
        }
    }
}
