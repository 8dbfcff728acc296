package extensions

import com.google.android.gms.tasks.Task
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.tasks.await

/**
 * Suspends until the task finishes, successfully or not, and returns it for its result or exception.
 */
suspend fun <T> Task<T>.awaitCompletion(): Task<T> {
    runCatching { await() }
    currentCoroutineContext().ensureActive()
    return this
}
