/*
 * Ends a user session: setMode admits one logout pass at a time through a synchronized flag and
 * hands the cleanup to applicationLaunchOnIO. That cleanup clears cached repos, cancels
 * RequiredTaskManager jobs, stops session managers and qualified services, and wipes preferences.
 * It then records a LOGOUT event when allowed and prunes stored locations. On the calling thread,
 * setMode cancels the notification sync job and may open the login screen with a cleared task.
 * handleRequest chooses between flipAdminMode and a full pass marked as lacking auth.
 */
package app.managers

import android.app.Activity
import android.content.Intent
import app.network.MapSettingsState
import app.network.ApiStatusMonitor
import app.support3.TimeFormatter
import app.dao.LocationDriverDataDao
import app.dao.LocationInfoDao
import app.logging.Logger2
import app.support2.isUnset
import app.notifications2.NotificationDispatcher
import app.preferences.PreferencesStore
import app.preferences.PreferencesStoreA
import push.PushManager
import app.repo.AvailableRoutesRepo
import app.repo.VehiclesRepo
import app.manager.DarkModeManager
import app.manager.DriverLogManager
import app.manager.LogoutManagerBase
import app.manager.ManagedService
import app.manager.RouteController
import app.manager.WorkedShiftManager
import app.api2.epochMillis
import com.talsatro.android.RouteActivity
import com.talsatro.android.ui.login.LoginActivity
import com.talsatro.base.api.models.DriverEventLog
import com.talsatro.base.api.models.DriverEventType
import com.talsatro.base.api.models.preferences.DarkModeType
import java.time.OffsetDateTime
import kotlin.reflect.KClass
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.component.get
import org.koin.core.qualifier.StringQualifier

internal class LogoutManagerImpl : LogoutManagerBase() {
    /**
     * SYNCHRONIZED lazies resolve each dependency from Koin on first use, once per instance, even
     * when threads race.
     */
    private val authLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<UserNotificationSync>() }
    private val driverEventsLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<DriverLogManager>() }
    private val gcLocationsLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<LocationInfoDao>() }
    private val locationCacheLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<LocationDriverDataDao>() }
    private val loginActivityClass: KClass<out Activity> = LoginActivity::class
    private val routeActivityClass: KClass<out Activity> = RouteActivity::class
    @Volatile private var loggingOut = false

    /**
     * Returns the route screen class, not the login one.
     */
    override fun getActivityClass(): KClass<out Activity> = routeActivityClass

    override fun setMode(startLoginScreen:Boolean, receivedNoAuth:Boolean, skipPrefsReset:Boolean) {
        // Repeated calls are ignored while a logout pass is running. The flag is set before the
        // coroutine starts and cleared once cleanup ends, even if it fails.
        val startPass = synchronized(this) { (!loggingOut).also { if (it) loggingOut = true } }
        // Only the caller that flipped the flag continues; overlapping calls do nothing, not even
        // open the login screen.
        if(startPass) {
            Logger2.info("performLogout(startLoginScreen=${startLoginScreen}, receivedNoAuth=${receivedNoAuth})")
            coroutineConfig.applicationLaunchOnIO {
                try {
                // Both values are read first because clearSession further down wipes adminStore,
                // and the push logout and event insert still need them.
                val logoutTime = adminStore.driverId
                val userId = adminStore.authToken
                val availableRoutesRepo = get<AvailableRoutesRepo>()
                // Nulling currentData and resetting the replay cache keeps new collectors from
                // receiving the previous session's data.
                availableRoutesRepo.currentData = null
                availableRoutesRepo.cacheFlow.resetReplayCache()
                val vehiclesRepo = get<VehiclesRepo>()
                vehiclesRepo.currentData = null
                vehiclesRepo.cacheFlow.resetReplayCache()
                val requiredTaskManager = get<RequiredTaskManager>()
                Logger2.debug("Stop manager")
                requiredTaskManager.lastChecks = null
                requiredTaskManager.initState.value = null
                requiredTaskManager.fetchJob?.cancel()
                requiredTaskManager.fetchJob = null
                requiredTaskManager.syncJob?.cancel()
                requiredTaskManager.syncJob = null
                requiredTaskManager.requiredTaskFlow.value = null
                // Deletes auto-delivered stops older than seven days by the route's session clock;
                // this must precede reset(), which the next line calls.
                get<MyDriveDataSource>().route?.let { route ->
                    route.autoDeliveredStopDao.deleteAutoDeliveredStops(route.session2.currentDateTime().minusDays(7))
                }
                get<MyDriveDataSource>().reset()
                get<PickupMonitorManager>().stop()
                get<WindowAlarmFactory>().stop()
                get<SessionFactory>().stop()
                get<WorkedShiftManager>().stop()

                val uiLockingManager = get<UiLockingManager>()
                uiLockingManager.uiLockJob?.cancel()
                uiLockingManager.uiLockJobHandle?.cancel()
                get<RouteController>().stop()

                // Both qualified Koin lists are stopped, so admin and driver session services end
                // together.
                get<List<ManagedService>>(StringQualifier("admin_session")).forEach { it.stop() }
                get<List<ManagedService>>(StringQualifier("driver_session")).forEach { it.stop() }

                //reset static formatter state
                TimeFormatter.updateJob?.cancel()
                TimeFormatter.use24Hour = false

                get<NotificationDispatcher>().helper.notificationManager?.cancelAll()
                val apiStatusMonitor = get<ApiStatusMonitor>()
                apiStatusMonitor.errorTimestamps.clear()
                apiStatusMonitor.statusFlow.value = MapSettingsState.OK
                // commit() writes synchronously, which is acceptable here because this runs on the
                // IO coroutine.
                val preferencesEditor = get<PreferencesStoreA>().sharedPreferences.edit()
                preferencesEditor.clear()
                preferencesEditor.commit()
                coreSettings.value.clearAll()
                adminConfig.value.endSession()

                // The push logout is only sent when a non-blank token was read.
                if (!userId.isNullOrBlank()) {
                    get<PushManager>().logout(userId)
                }
                get<PreferencesStore>().reset()
                // With skipPrefsReset the second preference store and the adminStore session
                // survive, and dark mode is left unchanged.
                if (!skipPrefsReset) {
                    val editor = preferencesStoreB.value.sharedPreferences.edit()
                    editor.clear()
                    editor.commit()
                    adminStore.clearSession()

                    // Dark mode is applied on Main because it affects the UI.
                    withContext(Dispatchers.Main) { DarkModeManager.applyDarkMode(DarkModeType.ON) }
                }

                // A LOGOUT event is stored only when the logout was not caused by missing auth and
                // logoutTime is set.
                if (!receivedNoAuth && !isUnset(logoutTime)) {
                    val driverLogManager = driverEventsLazy.value
                    Logger2.infoFormatted("DRIVER TIME EVENT -> LOGOUT")
                    driverLogManager.dao.insert(DriverEventLog(0L, logoutTime, DriverEventType.LOGOUT))
                }
                deleteOldGcLocations()
                } finally {
                    // Clearing the flag in finally keeps a thrown exception from blocking all
                    // later logout passes.
                    loggingOut = false
                }
                // This runs after the flag is cleared and is skipped if cleanup threw, since the
                // exception passes through the finally.
                if (skipPrefsReset) {
                    flipAdminMode()
                }
            }
            // This runs on the calling thread right after the coroutine is launched, without
            // waiting for the cleanup.
            authLazy.value.syncJob?.cancel()
            if (startLoginScreen) {
                // The login screen is started only when sessionActive is false.
                val screenVisible = sessionActive
                if (!screenVisible) {
                    Logger2.info("Starting login screen ${startLoginScreen} || ${screenVisible}")
                    val intent = Intent(context, loginActivityClass.java)
                    // NEW_TASK allows the start from a non-activity context, and CLEAR_TASK
                    // removes the existing back stack.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    context.startActivity(intent)
                }
            }
        }
    }

    /**
     * An active admin session is only flipped; otherwise a full logout runs that keeps the login
     * screen closed and records no logout event.
     */
    override suspend fun handleRequest() {
        if (adminStore.adminActive) {
            flipAdminMode()
        } else {
            setMode(startLoginScreen = false,
                receivedNoAuth = true, skipPrefsReset = false)
        }
    }

    /**
     * Clears the whole driver-data location cache, then deletes GC locations older than one week.
     */
    private suspend fun deleteOldGcLocations() {
        //clear the local location cache
        locationCacheLazy.value.deleteAll()

        //drop GC locations older than a week
        val threshold = OffsetDateTime.now().minusWeeks(1)
        // For example, if now is day 10 at noon, rows stamped before day 3 at noon are fetched,
        // counted in the log and deleted.
        val gcDao = gcLocationsLazy.value
        val oldGcLocations = gcDao.getLocationsBefore(threshold.epochMillis)
        Logger2.info("Deleting ${oldGcLocations.size} GC locations")
        gcDao.delete(oldGcLocations)
    }
}
