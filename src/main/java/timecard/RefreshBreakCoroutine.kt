/*
 * Waits for the first stored value, reloads the break end, and restarts the timer only if the end
 * changed.
 */
package timecard

import kotlinx.coroutines.flow.first

internal suspend fun TimeCardViewModel.refreshBreakCoroutine() {
    timeCardUseCase.dataStore.first()
    val time = timeCardUseCase.refreshManifest()

    if (time != breakEndMillis) {
        breakEndMillis = time
        refreshBreakTime()
    }
}
