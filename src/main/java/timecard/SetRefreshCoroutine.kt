package timecard

import kotlinx.coroutines.delay

// Refreshes the driver status, then schedules itself again a minute later while refreshing is enabled
internal suspend fun TimeCardViewModel.setRefreshCoroutine() {
    driverStatusLazy.refresh()
    delay(60000)
    if (refreshEnabled) {
        refreshJob?.cancel()
        // Each pass stores its successor in refreshJob so onCleared cancels the latest one.
        refreshJob = coroutineProvider.applicationLaunchOnIO { setRefreshCoroutine() }
    }
}
