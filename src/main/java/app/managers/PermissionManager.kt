package app.managers

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import app.manager.SessionStore
import app.preferences.PreferencesStoreB
import com.talsatro.base.api.models.AccessNetworkStatePermission
import com.talsatro.base.api.models.AccessWifiStatePermission
import com.talsatro.base.api.models.BgLocationPermission
import com.talsatro.base.api.models.FineLocationPermission
import com.talsatro.base.api.models.Permission
import com.talsatro.base.api.models.PostNotificationPermission
import com.talsatro.base.config.CoroutineConfig
import app.api2.ChannelFlow
import kotlinx.coroutines.flow.SharedFlow
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * The runtime permissions the app needs, in the order they are requested: location first (the
 * system only offers background location once fine location is granted), then background
 * location and notifications where the platform has them. [resultChannel] holds the first one
 * still denied; the permission explanation screen requests it, and [checkResults] moves on.
 */
class PermissionManager(val context: Context) : KoinComponent {

    /**
     * [permission] is the next permission to request, null when every permission is granted.
     */
    data class PermissionWrapper(val permission: Permission?) {
        val hasNoPermission: Boolean
            get() = permission == null
    }

    val config: CoroutineConfig by inject()

    /** Foreground/background session events; each return to the foreground re-checks. */
    val preferences: SessionStore by inject()

    /** Holds whether the permission rationale was shown (rationale_shown_pref). */
    val settingsStore: PreferencesStoreB by inject()

    private val fineLocation = FineLocationPermission()
    private val backgroundLocation = BgLocationPermission()

    val allPermissions: List<Permission> = buildList {
        add(AccessNetworkStatePermission())
        add(AccessWifiStatePermission())
        add(fineLocation)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) add(backgroundLocation)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) add(PostNotificationPermission())
    }

    /** Publishes every check, a repeated result too: its collectors read the rationale flag and settings again. */
    private val state = ChannelFlow.create<PermissionWrapper>().apply { tryEmit(currentState()) }

    val resultChannel: SharedFlow<PermissionWrapper> = state

    init {
        // Re-checks whenever the app comes back to the foreground (permissions may have been
        // changed in the system settings meanwhile).
        config.applicationLaunchOnIO { PermissionInitJob(this@PermissionManager).run() }
    }

    private fun currentState() = PermissionWrapper(
        allPermissions.firstOrNull { it.check(context) != PackageManager.PERMISSION_GRANTED }
    )

    /** Checks every permission again and publishes the next one to request. */
    fun checkResults() {
        state.tryEmit(currentState())
    }

    /** Checks the permissions again when a driver session starts (StartupManager). */
    fun start() = checkResults()

    fun hasShownRationale(): Boolean = settingsStore.getBoolean(RATIONALE_SHOWN_PREF)

    fun isFineLocationDenied(): Boolean =
        fineLocation.check(context) == PackageManager.PERMISSION_DENIED

    /** Before Android 10 background location comes with fine location and is never denied. */
    fun isBackgroundLocationDenied(): Boolean =
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q &&
            backgroundLocation.check(context) == PackageManager.PERMISSION_DENIED

    companion object {
        const val RATIONALE_SHOWN_PREF = "rationale_shown_pref"
    }
}

fun Context.permissionManager(): PermissionManager = PermissionManager(this)
