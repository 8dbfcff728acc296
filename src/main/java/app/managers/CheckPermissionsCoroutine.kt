package app.managers

import kotlinx.coroutines.CoroutineScope

/**
 * Re-checks the runtime permissions, so [PermissionManager.resultChannel] publishes the next one
 * to request. Launched on IO when the app comes to the foreground and after a denied request.
 */
class CheckPermissionsCoroutine(private val manager: PermissionManager) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        manager.checkResults()
    }
}
