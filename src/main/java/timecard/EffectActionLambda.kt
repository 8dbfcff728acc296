// argumentsNames is internal to the navigation library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package timecard

import androidx.lifecycle.compose.LifecycleResumePauseEffectScope
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.ui.compose2.ClockedStateEvent
import app.ui.dialog.DialogViewModel

// kind selects which of the merged actions runs
class EffectActionLambda(
    val target: Any,
    val kind: Int
) : Function1<Any, Any> {
    /**
     * Each branch casts target and arg to the types its kind expects, so a mismatched pair throws
     * ClassCastException before any work is done.
     */
    override fun invoke(arg: Any): Any {
        when (kind) {
            0 -> {
                arg as LifecycleResumePauseEffectScope
                val viewModel = target as TimeCardViewModel
                // Hands back whatever refreshBreakOnResume returns, which is the same call the
                // resume effect in SettingsScreenContent makes.
                return viewModel.refreshBreakOnResume()
            }
            1 -> {
                val key = arg as String
                // True when key is not among the deep link's argument names, and false for a
                // listed key.
                return key !in (target as androidx.navigation.NavDeepLink).argumentsNames
            }
            else -> {
                // Every kind other than 0 and 1 opens the dialog.
                arg as ClockedStateEvent
                (target as DialogViewModel).showDialog(true)
                return Unit
            }
        }
    }
}
