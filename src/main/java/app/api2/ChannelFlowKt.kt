package app.api2

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first

/**
 * No replay; up to two pending values are buffered, and emit drops the oldest rather than
 * suspending.
 */
fun <T> createBufferedChannel(): MutableSharedFlow<T> = MutableSharedFlow(0, 2, BufferOverflow.DROP_OLDEST)

fun <T> createConflatedChannel(): MutableSharedFlow<T> = MutableSharedFlow(0, 1, BufferOverflow.DROP_OLDEST)

// Suspends until the flow gives true (its callers go on once it returns).
suspend fun collectFlow(f : Flow<Boolean>) = WaitForTrueFlow(f).first()
