/*
 * Runs one of two deferred actions chosen by kind. It casts callback, payload and extra to the
 * types that kind expects, so a caller pairing them wrongly gets a ClassCastException on invoke.
 */
package app.admin

import java.time.LocalDate
import app.schedule.DateClickHandler

class DeferredAction(
    val callback: Any,
    val payload: Any,
    val extra: Any,
    val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                val viewModel = callback as StopActionListener
                val config = payload as MenuState
                @Suppress("UNCHECKED_CAST")
                val visibleState = extra as androidx.compose.runtime.MutableState<Any?>
                // With kind 0 the visible flag is cleared before the config is applied.
                visibleState.value = false
                viewModel.apply(config)
            }
            else -> {
                val day = payload as LocalDate
                val selectionState = extra as kc.b_2
                (callback as DateClickHandler).invoke(day)
                selectionState.c(day)
            }
        }
    }
}
