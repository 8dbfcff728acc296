/*
 * Retries SDK initialization every two seconds for as long as the status store reports loading,
 * logging each attempt number.
 */
package app.location.here

import app.logging.Logger2
import kotlinx.coroutines.delay

internal object HereInitCoroutine {
    internal suspend fun run(manager: HereManager) {
        var attempt = 0
        while (manager.statusStore.isLoading()) {
            delay(2000)
            Logger2.i("Attempted to initialize here -> attempt:$attempt")
            manager.initializeHere()
            attempt++
        }
    }
}
