package app.utils

import kotlinx.coroutines.CoroutineScope

/**
 * Requests one runtime permission through the activity's [PermissionLauncher]; launched on the
 * activity's lifecycle scope for each permission the manager's flow names.
 */
class PermissionLaunchRoutine(
    private val launcher: PermissionLauncher,
    private val permission: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        launcher.launch(permission)
    }
}
