/*
 * A no-argument action chosen by kind. Kind 0 launches a coroutine in the captured scope that runs
 * StopSheetScreenCoroutine on the captured sheet state. Any other kind passes the captured
 * terminal to the captured callback.
 */
package app.mydrive

import app.bottomsheet.BottomSheetState
import app.ui.compose2.Terminal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SheetActionLambda(
    private val kind: Int,
    private val first: Any,
    private val second: Any
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                val scope = first as CoroutineScope
                val sheetState = second as BottomSheetState
                scope.launch { StopSheetScreenCoroutine(sheetState).run() }
            }

            else -> {
                val onTerminalSelected = first as (Terminal) -> Unit
                val terminal = second as Terminal
                onTerminalSelected(terminal)
            }
        }
    }
}
