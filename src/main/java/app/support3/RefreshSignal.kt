package app.support3

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Tells the screens that show a view model's data to load it again. Emitting never suspends; only
 * the latest unread signal is kept.
 */
class RefreshSignal<T> : MutableSharedFlow<T> by MutableSharedFlow(0, 1, BufferOverflow.DROP_OLDEST)
