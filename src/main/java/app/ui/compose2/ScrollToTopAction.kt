/*
 * No-argument action that launches ScrollToTopCoroutine on listState in the given scope, then
 * calls callback at once without waiting for the scroll to finish.
 */
package app.ui.compose2

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ScrollToTopAction(
    val coroutineScope: CoroutineScope,
    val callback: SheetActionLambda,
    val listState: LazyListState
) : Function0<Unit> {
    override fun invoke() {
        coroutineScope.launch(block = ScrollToTopCoroutine(listState, null))
        callback.invoke()
    }
}
