package app.api2

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Channels whose latest value also reaches collectors that subscribe after it was sent (a screen
 * opened after the driver's route day loaded), until resetReplayCache drops it.
 */
object ChannelFlow {
    /** Replays the last value; with one more buffered, emit drops the oldest rather than suspending. */
    fun <T> create(): MutableSharedFlow<T> = MutableSharedFlow(1, 1, BufferOverflow.DROP_OLDEST)
}
