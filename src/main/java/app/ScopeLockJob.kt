package app

import kotlinx.coroutines.CoroutineScope

// Runs the block in the given scope and always releases the lock afterwards.
class ScopeLockJob(
        private val scopeValue: CoroutineScope,
        private val block: suspend CoroutineScope.() -> Unit,
        private val lock: StopSelectionHandler
) {
    /**
     * The caller must hold lock.mutex before run(), because unlocking an unlocked Mutex throws.
     */
    suspend fun run() {
        val mutex = lock.mutex
        try {
            block(scopeValue)
        } finally {
            mutex.unlock(null)
        }
    }
}
