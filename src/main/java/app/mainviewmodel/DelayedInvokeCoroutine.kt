/*
 * Waits 250 milliseconds in the caller's coroutine, then runs the callback.
 */
package app.mainviewmodel

import kotlinx.coroutines.delay

class DelayedInvokeCoroutine(private val callback: () -> Unit) {
    suspend operator fun invoke() {
        delay(250)

        callback.invoke()
    }
}
