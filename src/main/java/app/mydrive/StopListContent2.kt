package app.mydrive

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import components.StopDisplayState
import offlinemaps.OfflineMapsLambda

/**
 * Lays out one list item per stop in stopDisplayState and forwards all four callbacks.
 */
internal class StopListContent2(
    private val stopDisplayState: StopDisplayState,
    private val onStopSelected: Function1<Any?, Unit>,
    private val onStopStatusSelected: Function1<Any?, Unit>,
    private val onStopEdit: Function1<Any?, Unit>,
    private val onStopNavigate: Function1<Any?, Unit>
) : Function1<LazyListScope, Unit> {
    override fun invoke(lazyListScope: LazyListScope) {
        val stops = stopDisplayState.stops
        // Compose lazy lists throw on duplicate keys, so the key built by OfflineMapsLambda(5)
        // must differ for every stop.
        lazyListScope.items(stops, key = OfflineMapsLambda(5)) { stop ->
            StopListItem(stop, stopDisplayState, onStopSelected, onStopStatusSelected, onStopEdit, onStopNavigate)
        }
    }
}
