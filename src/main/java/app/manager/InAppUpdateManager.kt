package app.manager

import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import kotlinx.coroutines.tasks.await
import timber.log.Timber

/**
 * Play in-app update check run by the route activity before it routes on. A flexible update
 * downloads in the background; this listener installs it once the download is complete.
 */
class InAppUpdateManager(context: Context) : InstallStateUpdatedListener {

    val appUpdateManager: AppUpdateManager = AppUpdateManagerFactory.create(context)

    /**
     * Starts the update flow when the store offers an update. Returns true when the flow was
     * started (its result comes back through [launcher]), false when there is nothing to update
     * or the store cannot be asked (no Play Store, no network...).
     */
    suspend fun checkForUpdate(launcher: ActivityResultLauncher<IntentSenderRequest>): Boolean {
        val info = try {
            appUpdateManager.appUpdateInfo.await()
        } catch (e: Exception) {
            Timber.w(e, "In-app update check failed")
            return false
        }
        if (info.updateAvailability() != UpdateAvailability.UPDATE_AVAILABLE ||
            !info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)
        ) {
            return false
        }
        appUpdateManager.registerListener(this)
        return appUpdateManager.startUpdateFlowForResult(
            info, launcher, AppUpdateOptions.defaultOptions(AppUpdateType.FLEXIBLE)
        )
    }

    override fun onStateUpdate(state: InstallState) {
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            appUpdateManager.completeUpdate()
        }
    }
}

fun Context.inAppUpdateManager(): InAppUpdateManager = InAppUpdateManager(this)
