package app.mydrive

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import app.ui.compose2.StopDisplay
import app.ui.compose2.StopDisplayListState as StopDisplayState

/**
 * Lays out one list item per stop in stopDisplayState and forwards all four callbacks.
 */
internal class StopListContent2(
    private val stopDisplayState: StopDisplayState,
    private val onStopSelected: Function1<StopDisplay, Unit>,
    private val onStopStatusSelected: Function1<Long, Unit>,
    private val onStopEdit: Function1<Long, Unit>,
    private val onStopNavigate: Function1<Long, Unit>
) : Function1<LazyListScope, Unit> {
    override fun invoke(lazyListScope: LazyListScope) {
        val stops = stopDisplayState.stops
        // Compose lazy lists throw on duplicate keys, so the key (the stop's id)
        // must differ for every stop.
        lazyListScope.items(stops, key = { it.id }) { stop ->
            StopListItem(stop, stopDisplayState, onStopSelected, onStopStatusSelected, onStopEdit, onStopNavigate)
        }
    }
}
