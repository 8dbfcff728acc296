/*
 * Watches a lazy list's first visible index and, each time it changes while at least one item is
 * visible, reports the first and last visible item indices to a callback. A snapshot flow feeds a
 * filtering flow, which forwards values to a collector that reads the current layout rather than
 * the emitted value.
 */
package messaging

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

object MessageCountEffect {
    // Reports the first and last visible item indices each time the observed list value changes.
    @Suppress("UNCHECKED_CAST")
    suspend operator fun invoke(state: LazyListState, onDraw: (Int, Int) -> Unit) =
        FilteredFlow(snapshotFlow { state.firstVisibleItemIndex }, state).collect(IndexBoundsCollector(state, onDraw))

    class IndexBoundsCollector(
        private val state: LazyListState,
        private val onDraw: (Int, Int) -> Unit,
    ) : FlowCollector<Int> {
        override suspend fun emit(value: Int) {
            val layout = state.layoutInfo
            val big = layout.visibleItemsInfo
            // The emitted index is ignored: both bounds come from the layout as it stands when the
            // value arrives, and -1 marks a missing bound.
            onDraw(big.firstOrNull()?.index ?: -1, big.lastOrNull()?.index ?: -1)
        }
    }

    class FilteredFlow(
        private val flow: Flow<Int>,
        private val state: LazyListState,
    ) : Flow<Int> {
        override suspend fun collect(collector: FlowCollector<Int>) =
            flow.collect(NonEmptyFilterCollector(collector, state))

        // Passes values on only while the list shows at least one item.
        class NonEmptyFilterCollector(
            private val downstream: FlowCollector<Int>,
            private val state: LazyListState,
        ) : FlowCollector<Int> {
            override suspend fun emit(value: Int) {
                val layout = state.layoutInfo
                if (!(layout.visibleItemsInfo.isEmpty())) downstream.emit(value)
            }
        }
    }
}
