/*
 * Combines the permission result channel with the status flow, so an emission from either re-runs
 * the block with the latest of both. Once the SDK is initialized and the status is not STARTED,
 * the block sets STARTED or INITIALIZED from the permission flag.
 */
package app.location.here

import app.managers.PermissionManager
import app.logging.Logger2
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine

internal object HereStartCoroutine {
    internal suspend fun run(manager: HereManager) {
        with(manager) {
            val sharedChannel = settings.resultChannel
            sharedChannel.combine(statusStore.state) { permissions: PermissionManager.PermissionWrapper, state: HereStatus ->
                Logger2.d("${state.name}  | $permissions")
                // Because STARTED is excluded here, this block never moves the status out of
                // STARTED.
                if (sdkInitialized && state != HereStatus.STARTED) {
                    if (permissions.hasNoPermission) {
                            Logger2.d("Starting HERE services")
                            statusStore.setStatus(HereStatus.STARTED)
                    } else {
                        statusStore.setStatus(HereStatus.INITIALIZED)
                    }
                }
            }.collect()
        }
    }
}
