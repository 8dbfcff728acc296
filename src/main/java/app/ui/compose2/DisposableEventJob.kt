package app.ui.compose2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

// --- Flow Support ---

/**
 * Collects [flow] and hands each value to [collector].
 */
suspend fun <T : Any> CoroutineScope.DisposableEventJob(
    flow: Flow<T>,
    collector: suspend (T) -> Unit,
) {
    // Suspends until the flow completes or the calling coroutine is cancelled.
    flow.collect { collector(it) }
}
