/*
 * Fills the break dialog from a DialogBuilder: the argument is cast (any other type throws
 * ClassCastException), the title and message are set from the break length, and its one button
 * ends the break.
 */
package app.mainviewmodel

import androidx.lifecycle.viewModelScope
import app.api2.formatMinutesSeconds
import app.resources.R
import app.ui.compose2.DialogBuilder
import app.ui.compose2.addPositiveAction
import app.ui.compose2.buttons
import java.time.Duration
import kotlinx.coroutines.launch

/** The break dialog (DialogActions kind 0): the time taken and the end-break button. */
class BreakTakenDialogBuilder(
    private val breakDuration: Duration,
    private val model: MainViewModel,
) : (Any) -> Any {
    override fun invoke(p1: Any): Any {
        (p1 as DialogBuilder).apply {
            titleRes = R.string.break_taken_title
            message = breakDuration.formatMinutesSeconds()
            // The dialog cannot be dismissed by the user.
            allowDismiss = false
            buttons {
                addPositiveAction(R.string.action_break_end) {
                    model.apply {
                        // endOfBreak suspends, so it runs in viewModelScope and is cancelled if
                        // the view model is cleared.
                        viewModelScope.launch { endOfBreak() }
                    }
                }
            }
        }
        // Unit satisfies the Any result of the function type.
        return Unit
    }
}
