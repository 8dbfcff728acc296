package app.support3

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * Hands events (sync results, route changes, geofence transitions) from the posting side to every
 * current collector of [events]. Nothing is replayed; a collector that is too slow loses the
 * oldest buffered events rather than blocking the poster.
 */
class EventBus {
    private val flow = MutableSharedFlow<Any>(extraBufferCapacity = 64)

    val events: SharedFlow<Any> = flow

    fun post(event: Any) {
        flow.tryEmit(event)
    }
}
