/*
 * Routes permission results back into a PermissionLauncher: kind 0 handles the map from a multiple
 * request, and kind 1 the boolean from a single one. Both branches clear launchInProgress before
 * calling permissionHandler, so a waiting request can go ahead. Both then run checkResults.
 */
package app.utils

import app.logging.Logger2
import androidx.activity.result.ActivityResultCallback

class ResultCallback(private val target: Any, private val kind: Int) : ActivityResultCallback<Any?> {

    override fun onActivityResult(result: Any?) {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val value = result as Map<String, Boolean>
                val launcher = target as PermissionLauncher
                launcher.launchInProgress = false
                value.forEach {
                    Logger2.log("current request: ${it.key} granted:${it.value}")
                }
                // The request counts as granted only if every entry is true. An empty map gives
                // true.
                launcher.permissionHandler(value.keys.toTypedArray(), value.all { it.value })
                launcher.lazyHolder.value.checkResults()
            }
            1 -> {
                val granted = result as Boolean
                val launcher = target as PermissionLauncher
                launcher.launchInProgress = false
                val permission = launcher.pendingPermission
                Logger2.log("current request: $permission granted:$granted")
                // A null pendingPermission gives an empty array instead of a null element.
                launcher.permissionHandler(listOfNotNull(permission).toTypedArray(), granted)
                launcher.lazyHolder.value.checkResults()
            }
        }
    }
}
