package app.notifications2

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

/** Holds a buffered flow of events. */
class EventBuffer {

    /** Keeps up to five events; the oldest is dropped when the buffer is full. */
    val events = MutableSharedFlow<Any>(0, 5, BufferOverflow.DROP_OLDEST)
}
