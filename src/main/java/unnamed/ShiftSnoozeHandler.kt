/*
 * Sibling of ShiftActionHandler with five branches picked by variant. They record a table width,
 * snooze the end-shift prompt, forward a second address line, toggle a progress indicator and send
 * an action from a prompt. Every branch returns Unit.
 */
package unnamed

import com.talsatro.base.config.CoroutineConfig
import com.talsatro.ui.BaseFragment
import progress.ProgressFragment
import prompts.PromptFragment
import shifts.ShiftsFragment
import stops.AddressField
import viewmodel.SnoozeEndShiftJob
import viewmodel.WorkedShiftsViewModel

/** Callback shared by several screens; [variant] selects which one runs on [captured]. */
class ShiftSnoozeHandler(
    @JvmField val captured: Any?,
    @JvmField val variant: Int,
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        when (variant) {
            0 -> {
                // For example, a packed value of (320L shl 32) or 240 stores 320.
                val size = p1 as Y1.l_2
                val tableWidth = captured as K0.r0_2
                // the packed size keeps the width in its upper 32 bits
                tableWidth.value = (size.a shr 32).toInt()
            }
            1 -> {
                val fragment = captured as ShiftsFragment
                fragment.analytics().logEvent("worked_shifts_snooze_end_shift_prompt")
                val viewModel = fragment.viewModelLazy.value as WorkedShiftsViewModel
                // The snooze flag is set first, then SnoozeEndShiftJob is launched through the
                // coroutine config's IO launcher, and only then is the message state replaced.
                viewModel.endShiftSnoozed.k(null, true)
                (viewModel.coroutineConfig.value as CoroutineConfig).applicationLaunchOnIO(SnoozeEndShiftJob(viewModel, null))
                val message = BaseFragment.Message(fragment.L(2131886308), false, null, null, 14)
                fragment.messageState.value = message
            }
            2 -> {
                val value = p1 as String
                (captured as (AddressField, String) -> Any?)(AddressField.ADDRESS_2, value)
            }
            3 -> {
                val visible = p1 as Boolean?
                val screen = captured as ProgressFragment
                // A null value counts as not visible, so it calls h just as false does.
                if (visible == true) {
                    screen.progressIndicator().m()
                } else {
                    screen.progressIndicator().h()
                }
            }
            else -> {
                // Reached from the confirm button built by ShiftActionHandler variant 9, and by
                // any variant outside 0 to 3.
                val fragment: BaseFragment = captured as PromptFragment
                fragment.actionEvents.c(BaseFragment.Action(null))
            }
        }
        return Unit
    }
}
