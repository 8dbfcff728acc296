/*
 * Feeds every value from the activity's PermissionManager resultChannel to a
 * PermissionResultCollector, suspending for as long as collection runs.
 */
package app.permission

import com.talsatro.android.PermissionExplanationActivity
import app.managers.PermissionManager

suspend fun launchPermissions(activity: PermissionExplanationActivity) {
    (activity.viewModel.value as PermissionManager).resultChannel.collect(PermissionResultCollector(activity))
}
