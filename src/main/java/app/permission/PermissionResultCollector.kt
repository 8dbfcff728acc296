/*
 * Reacts to each permission wrapper it is given. When no permission is needed, the activity
 * finishes with RESULT_OK. Otherwise the single or multiple permission names go to a launch
 * routine started on the permission launcher's lifecycle owner. Values arrive from
 * launchPermissions collecting the manager's result channel.
 */
package app.permission

import android.app.Activity
import com.talsatro.android.PermissionExplanationActivity
import com.talsatro.base.api.models.MultiplePermissions
import com.talsatro.base.api.models.SinglePermission
import app.managers.PermissionManager
import app.utils.PermissionLaunchRoutine
import app.utils.PermissionLaunchMultipleRoutine
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class PermissionResultCollector(
    private val activity: PermissionExplanationActivity
) : FlowCollector<PermissionManager.PermissionWrapper> {
    override suspend fun emit(value: PermissionManager.PermissionWrapper) {
        timber.log.Timber.d("Permission = $value")
        when {
            value.hasNoPermission -> {
                activity.setResult(Activity.RESULT_OK)
                activity.finish()
            }

            else -> value.permission?.let {
                // Any permission type other than these two is ignored as well.
                when (it) {
                    is SinglePermission -> {
                        val launcher = activity.permissionLauncher
                        val routine = PermissionLaunchRoutine(launcher, it.name)
                        // The routine is launched as a new coroutine rather than run inline, so
                        // emit returns without waiting for the request to finish.
                        launcher.lifecycleOwner.launch(block = routine)
                    }

                    is MultiplePermissions -> {
                        val launcher = activity.permissionLauncher
                        val routine = PermissionLaunchMultipleRoutine(launcher, it.names)
                        launcher.lifecycleOwner.launch(block = routine)
                    }
                }
            }
        }
    }
}
