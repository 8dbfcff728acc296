/*
 * Runs one of four unrelated click actions chosen by kind, casting callback and arg to the types
 * that branch expects; a mismatched pair fails with a ClassCastException when invoked, not when
 * the holder is built.
 */
package app.manifest

import androidx.compose.material3.SheetState as BottomSheetState
import app.ui.compose2.DialogBuilder
import app.ui.compose2.DialogOption
import com.talsatro.base.scanner.CameraScan
import com.talsatro.base.scanner.StopAddResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Shared action holder; kind selects which captured pair is used.
@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
class StopActionLambda(
    val kind: Int,
    val callback: Any,
    val arg: Any,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                val state = arg as ScanResult
                (callback as (CameraScan, StopAddResult) -> Unit)(state.cameraScan, StopAddResult.QUICK_ADD_STOP)
            }
            1 -> {
                val dialog = callback as DialogBuilder
                val option = arg as DialogOption
                // Copies the current selection so the toggle yields a new set; for example, option
                // 3 with {1, 3} selected leaves {1}, and with {1} selected gives {1, 3}.
                val set: MutableSet<Int> = dialog.selectedOptions.value.toMutableSet()
                if (option.id in dialog.selectedOptions.value) set.remove(option.id) else set.add(option.id)
                dialog.selectedOptions.value = set
            }
            2 -> {
                val onClick = callback as () -> Unit
                val hideMenu = arg as () -> Unit
                onClick()
                hideMenu()
            }
            else -> {
                // Every kind other than 0, 1 and 2 lands here; hide() suspends, so it runs in a
                // coroutine launched on the given scope.
                val scope = callback as CoroutineScope
                val sheetState = arg as BottomSheetState
                timber.log.Timber.i("Bottom sheet back pressed")
                scope.launch { sheetState.hide() }
            }
        }
    }
}
