package app.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlin.coroutines.CoroutineContext

/**
 * A [CoroutineScope] that can be closed (i.e. cancelled when done).
 *
 * Closing it cancels the job of its [coroutineContext], if it has one.
 */
internal class CloseableCoroutineScope(coroutineContext: CoroutineContext) :
    AutoCloseable, CoroutineScope {
    override val coroutineContext: CoroutineContext = coroutineContext

    /**
     * Cancels the context's Job and its children; closing again has no further effect.
     */
    override fun close() {
        coroutineContext.cancel()
    }
}
