/*
 * Suspends for fifteen minutes, then sets clockOutState back to false.
 */
package app.managers

import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.minutes

internal suspend fun RequiredTaskManager.postponeClockOut() {
    15.minutes.let { delay(it) }
    clockOutState.value = false
}
