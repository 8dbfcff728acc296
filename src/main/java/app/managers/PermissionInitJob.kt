/*
 * Watches the preference status flow and, on each FOREGROUNDED value, starts a
 * CheckPermissionsCoroutine through applicationLaunchOnIO; upstream errors are logged and then end
 * collection.
 */
package app.managers

import app.logging.Logger2
import app.manager.SessionStore
import kotlinx.coroutines.flow.catch

class PermissionInitJob(private val manager: PermissionManager) {
    suspend fun run() {
        manager.preferences.status
            .catch { Logger2.t(it) }
            .collect { sessionEvent ->
                if (sessionEvent == SessionStore.SessionState.FOREGROUNDED) {
                    manager.config.applicationLaunchOnIO {
                        CheckPermissionsCoroutine(manager).run()
                    }
                }
            }
    }
}
