package app.utils

import kotlinx.coroutines.CoroutineScope

/**
 * Requests a group of runtime permissions in one system dialog (fine and coarse location).
 */
class PermissionLaunchMultipleRoutine(
    private val launcher: PermissionLauncher,
    private val permissions: Array<String>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        launcher.launchMultiple(permissions)
    }
}
