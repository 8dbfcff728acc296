/*
 * Kind 0 reports whether the one-based position of the list's first visible item is among the
 * given integers; any other kind launches the stop-sheet coroutine in the given scope and returns
 * Unit.
 */
package unnamed

import app.bottomsheet.BottomSheetState
import app.navigation.ui.NavStopSheetCoroutine
import lazylist.ListState
import tasks.CoroutineLauncher
import tasks.CoroutineScope

class CoroutineLambda(private val kind: Int, private val scope: Any, private val state: Any) :
    () -> Any {
  override fun invoke(): Any {
    return when(kind){
      // The index is zero-based, so index 0 checks for 1 and index 4 checks for 5.
      0 -> (scope as List<Int>).contains(1 + (state as ListState).firstVisibleItemIndex)
      else -> {
        CoroutineLauncher.launch(
            scope = scope as CoroutineScope,
            block = NavStopSheetCoroutine(state as BottomSheetState, null)
        )
        Unit
      }
    }
  }
}
