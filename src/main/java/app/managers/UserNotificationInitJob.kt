/*
 * Refreshes and dispatches user notifications, waits the configured number of minutes, then
 * relaunches itself with forceRefresh false, so only the first round uses the caller's flag.
 */
package app.managers

import kotlinx.coroutines.delay
import java.util.concurrent.TimeUnit

class UserNotificationInitJob(
    private val manager: UserNotificationSync,
    private val forceRefresh: Boolean
) {
    suspend fun run() {

        manager.refreshAndNotify(forceRefresh)
        manager.checkAndDispatch(forceRefresh)

        // A pullUserNtfRateMins of 5 waits 300000 ms.
        delay(TimeUnit.MINUTES.toMillis(manager.stopSettings.pullUserNtfRateMins))

        manager.syncJob?.cancel()
        manager.syncJob = manager.config.applicationLaunchOnIO {
            UserNotificationInitJob(manager, false).run()
        }



    }
}
