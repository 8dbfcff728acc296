/*
 * Scrolls a lazy list with animation to a chosen item after a 200 ms pause.
 */
package app.bottomsheet

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import androidx.compose.foundation.lazy.LazyListState

private class SelectedRouteSheetCoroutine(private val scope: CoroutineScope, private val listState: LazyListState) {
    suspend operator fun invoke(position: Int) {
        // The work runs in a new coroutine on the stored scope, so invoke returns before the pause
        // or the scroll is done.
        scope.launch {
            delay(200L)
            listState.animateScrollToItem(position)
        }
    }
}
