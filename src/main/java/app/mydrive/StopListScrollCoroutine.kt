/*
 * Scrolls a lazy list to an index shortly after being asked, running the animation in the given
 * scope rather than in the caller's coroutine.
 */
package app.mydrive

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class StopListScrollCoroutine(
    private val scope: CoroutineScope,
    private val listState: LazyListState,
) {

    /**
     * Returns as soon as the job is launched; the 100 ms wait and the animated scroll run later
     * and stop if scope is cancelled.
     */
    suspend operator fun invoke(index: Int) {
        StopListScrollDelayCoroutine(listState, index).go(scope)
    }

    private class StopListScrollDelayCoroutine(
        private val listState: LazyListState,
        private val index: Int,
    ) {

        // Scrolls to the item after a short delay.
        fun go(scope: CoroutineScope) {
            scope.launch {
                delay(100L)
                listState.animateScrollToItem(index)
            }
        }
    }
}
