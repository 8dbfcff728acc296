package timecard

import androidx.lifecycle.viewModelScope
import app.ui.compose2.ClockedStateEvent
import app.ui.dialog.DialogViewModel

// kind selects which of the merged actions runs
class EffectActionLambda(
    val target: Any,
    val kind: Int
) : Function1<Any, Any> {
    override fun invoke(arg: Any): Any {
        when (kind) {
            0 -> {
                arg as Y2.j_2
                val viewModel = target as TimeCardViewModel
                // Starts the break refresh in the view model's scope, so it is cancelled when that
                // scope is cleared.
                ae.f_2.b(viewModel.viewModelScope, null, RefreshBreakCoroutine(viewModel, null), 3)
                return NoOpCallback()
            }
            1 -> {
                val key = arg as String
                return key !in (target as f3.C_2).c()
            }
            else -> {
                // Only the event's type is checked; a value of another type fails the cast before
                // the dialog is shown.
                arg as ClockedStateEvent
                (target as DialogViewModel).showDialog(true)
                return Unit
            }
        }
    }
}
