/*
 * Returns one of five derived values chosen by kind. The last kind yields the runtime class of the
 * current PodUiState, or null when there is none, so two states of the same subclass compare
 * equal.
 */
package app.maps

import androidx.compose.runtime.MutableState
import app.mainviewmodel.MainViewModel
import com.talsatro.android.ui.pod.PodUiState
import org.koin.core.parameter.parametersOf

/** Several small lambda bodies merged into one class; [kind] selects the body. */
class StateLambda(val target: Any, val kind: Int) : Function0<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                (target as MapScreen).eventListenerParameters()
            }
            // A null pattern gives null rather than a Regex. An invalid pattern throws
            // PatternSyntaxException.
            1 -> (target as f3.C_2).c?.let { Regex(it, RegexOption.IGNORE_CASE) }
            2 -> parametersOf(target as MainViewModel)
            3 -> ((target as List<*>)[0] as Jc.o_2).k()
            else -> (target as MutableState<PodUiState?>).value?.let { it::class }
        }
    }
}
