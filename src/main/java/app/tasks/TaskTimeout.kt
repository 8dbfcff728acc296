package app.tasks

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Waits up to [timeMillis] for the task. A task that succeeded comes back as it is; one that failed
 * or is still running comes back as a task whose result is null.
 */
suspend fun <T> Task<T>.withTimeout(timeMillis: Long): Task<T> {
    withTimeoutOrNull(timeMillis) { runCatching { await() } }
    return if (isComplete && isSuccessful) this else Tasks.forResult(null)
}
