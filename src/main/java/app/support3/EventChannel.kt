package app.support3

import kotlinx.coroutines.flow.MutableSharedFlow

/** One-off events of type [T] for the screen that collects [events]; none are replayed. */
class EventChannel<T> {
    val events = MutableSharedFlow<T>(extraBufferCapacity = 1)
}
