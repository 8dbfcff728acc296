/*
 * Lets only one runtime permission request from an activity be open at a time. launch and
 * launchMultiple run on the activity's lifecycle scope, set launchInProgress and start a launcher.
 * ResultCallback clears the flag, passes the outcome to permissionHandler and asks
 * PermissionManager to check results. A call that arrives while a request is open re-posts itself
 * every 100 ms until the flag clears.
 */
package app.utils

import app.logging.Logger2
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.coroutineScope
import app.managers.PermissionManager
import com.talsatro.android.PermissionExplanationActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class PermissionLauncher(activity: PermissionExplanationActivity) : KoinComponent {

    /**
     * Set here and cleared only by ResultCallback. A result that never arrives keeps later
     * requests retrying.
     */
    var launchInProgress: Boolean = false
    /**
     * Set only for single requests, so the callback can name the permission. launchMultiple leaves
     * it unchanged.
     */
    var pendingPermission: String? = null
    var permissionHandler: (Array<String>, Boolean) -> Unit = { _: Array<String>, _: Boolean ->  }
    val lifecycleOwner: LifecycleCoroutineScope = activity.lifecycle.coroutineScope

    /**
     * Registered in the constructor because the Activity Result API requires registration before
     * the activity is started. Kind 1 selects the single-permission branch of ResultCallback.
     */
    val singlePermissionLauncher: ActivityResultLauncher<String> =
        activity.registerForActivityResult(ActivityResultContracts.RequestPermission(), ResultCallback(this, 1)::onActivityResult)

    val multiplePermissionLauncher: ActivityResultLauncher<Array<String>> =
        activity.registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), ResultCallback(this, 0)::onActivityResult)

    /**
     * PermissionManager is fetched from Koin on the first result, not at construction.
     */
    val lazyHolder = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<PermissionManager>() }

    fun launch(permission: String) {
        lifecycleOwner.launch {
            if (!launchInProgress) {
                Logger2.log("Launching new permission: $permission")
                pendingPermission = permission
                launchInProgress = true
                singlePermissionLauncher.launch(permission)
                return@launch
            }
            // Another request is still running; retry shortly.
            delay(100)
            this@PermissionLauncher.launch(permission)
        }
    }

    fun launchMultiple(permissions: Array<String>) {
        lifecycleOwner.launch {
            if (!launchInProgress) {
                Logger2.log("Launching new permissions request: $permissions")
                launchInProgress = true
                multiplePermissionLauncher.launch(permissions)
                return@launch
            }
            // Another request is still running; retry shortly.
            delay(100)
            this@PermissionLauncher.launchMultiple(permissions)
        }
    }
}
