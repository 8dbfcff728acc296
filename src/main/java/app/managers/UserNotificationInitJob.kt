package app.managers

import kotlinx.coroutines.delay
import java.util.concurrent.TimeUnit

class UserNotificationInitJob(
    private val manager: UserNotificationManager,
    private val forceRefresh: Boolean
) {
    suspend fun run() {

        // Only the first run uses the caller's forceRefresh; relaunched runs pass false.
        manager.refreshNotificationsAndHandle(forceRefresh)
        manager.refreshWorkedShiftsAndMessages(forceRefresh)

        // A refreshIntervalMinutes of 5 waits 300000 ms.
        delay(TimeUnit.MINUTES.toMillis(manager.stopSettings.refreshIntervalMinutes))

        manager.syncJob?.cancel()
        // The relaunched run replaces syncJob.
        manager.syncJob = manager.config.applicationLaunchOnIO {
            UserNotificationInitJob(manager, false).run()
        }



    }
}
