/*
 * Starts the foreground location service on request, from a coroutine launched through the
 * injected coroutine config, after checking two state flows and the location permissions. A call
 * returns at once if startInProgress reads true, and does nothing if foregroundStarted already
 * reads true. Otherwise it logs the reason to Timber, Crashlytics and analytics before checking
 * permissions. The flows, the geofence objects and the two jobs are shared with ForegroundStartJob
 * and GeofenceTriggerJob, which reach them through this manager.
 */
package location

import analytics.AnalyticsEvent
import analytics.CompositeAnalyticsTracker
import android.content.Context
import android.content.Intent
import android.os.Build
import app.geofence.GeofenceManager
import app.manager.SessionStore
import app.managers.PermissionManager
import app.notifications2.NotificationHelper
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import com.talsatro.android.location.ForegroundLocationService
import com.talsatro.base.config.CoroutineConfig
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.util.concurrent.TimeUnit

class ForegroundLocationManager(
    private val context: Context,
    private val config: CoroutineConfig,
    private val analytics: CompositeAnalyticsTracker
) : KoinComponent {

    /**
     * Internal so GeofenceTriggerJob can register its geofence through this manager.
     */
    internal val geofenceClient: GeofenceManager by inject()

    internal val geofenceState: GeofenceState by inject()

    private val trackingStore: SessionStore by inject()

    private val settings: NotificationHelper by inject()

    private val permissionChecker: PermissionManager by inject()

    /**
     * Read once per call by startServiceIfNeeded and collected by ForegroundStartJob; nothing in
     * this class sets either flag.
     */
    internal val foregroundStarted = MutableStateFlow(false)

    internal val startInProgress = MutableStateFlow(false)

    /**
     * ForegroundStartCollector cancels both serviceJob and startJob when foregroundStarted emits
     * true; nothing here assigns them.
     */
    var serviceJob: Job? = null

    var startJob: Job? = null

    fun startServiceIfNeeded(
        reason: String
    ) {
        // All checks run inside the launched coroutine, so the caller returns before any of them
        // and gets no result.
        config.applicationLaunchOnIO {
            // first() on a StateFlow returns its current value without waiting, so each check is a
            // snapshot.
            val inProgress = startInProgress.first()
            if (inProgress) {
                return@applicationLaunchOnIO
            }
            val started = foregroundStarted.first()
            if (!started) {
                timber.log.Timber.d("Attempting to start foreground from $reason")
                com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().log("Attempting to start foreground from $reason")
                analytics.logEvent(
                    AnalyticsEvent(
                        params = bundleOf("value" to reason),
                        name = "location_foreground_start_reason"
                    )
                )
                // Fine and background location must both be granted; if either is denied, the
                // service is not started and the case is only logged.
                val hasLocationPermission = !permissionChecker.isBackgroundLocationDenied() &&
                        !permissionChecker.isFineLocationDenied()
                if (hasLocationPermission) {
                    com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().log("startForegroundService()")
                    val intent = Intent(
                        context,
                        ForegroundLocationService::class.java
                    )
                    // ContextCompat.startForegroundService already falls back to startService
                    // below API 26, so both branches behave alike there.
                    if (Build.VERSION.SDK_INT >= 26) {
                        ContextCompat.startForegroundService(context, intent)
                    } else {
                        context.startService(intent)
                    }
                } else {
                    timber.log.Timber.d("Could not start foreground, missing location permissions")
                    com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().log("Could not start foreground, missing location permissions")
                }
            }
        }
    }

    companion object {

        /**
         * Radius of the single geofence that GeofenceTriggerJob registers.
         */
        const val DEFAULT_GEOFENCE_RADIUS_METERS = 1609f

        private val LOCATION_THRESHOLD = TimeUnit.MINUTES.toMillis(5)

    }

}
