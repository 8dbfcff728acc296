/*
 * Wraps route-level actions for one route id on top of SimpleAlriLioRepo, taking its collaborators
 * from Koin. Stop results go out through MarkStopJob on an IO launcher. Failures are logged as
 * analytics events with the stop id and any HTTP status. Sync notices are posted through the
 * notifier, and priority zones are turned into coordinate lists and sent through apiCall. syncStop
 * and setNeedsOptimize return before their background work finishes.
 */
package app.alrilio.repo

import android.content.Context
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import analytics.AnalyticsEvent
import app.R
import app.api.ApiResponse
import app.api2.apiCall
import local.DriverDVIRLocalSource
import retrofit2.HttpException
import app.manager.DriverLogManager
import app.manager.RemoteConfigManager2
import app.manager.RouteController
import app.manager.TimeUtilsKt
import app.manager.WorkScheduler
import app.map.state.GCLatLng
import app.mydrive.AffectedStopZoningUpdate
import app.notifications2.Notifier
import app.preferences.PreferencesStoreB
import app.support3.StopMapper
import app.repo.UserRepository
import com.talsatro.base.api.TalsaTroApiService
import com.talsatro.base.api.models.OfflineReorderDao
import com.talsatro.base.api.models.OfflineStopActionDao
import com.talsatro.base.api.models.OfflineTransferDao
import com.talsatro.base.api.models.PriorityZonePatch
import com.talsatro.base.api.models.PriorityZones
import com.talsatro.base.api.models.Stop
import com.talsatro.base.api.models.packages.OfflinePackageProofDao
import com.talsatro.base.api.models.packages.StopPackageDao
import org.koin.core.component.inject

class AlriLioRepo(routeId: Long) : SimpleAlriLioRepo(routeId) {
    /**
     * Every dependency is resolved lazily by Koin on first access, so an undefined binding only
     * fails when its property is first read.
     */
    val api2: RouteController by inject()
    val config2: DriverLogManager by inject()
    val context: Context by inject()
    val notifier: Notifier by inject()
    val reorderDao: OfflineReorderDao by inject()
    val service: TalsaTroApiService by inject()
    val stopActionDao: OfflineStopActionDao by inject()
    val stopPackageDao: StopPackageDao by inject()

    val packageProofDao: OfflinePackageProofDao by inject()
    val proofSource: DriverDVIRLocalSource by inject()
    val prefsStore: PreferencesStoreB by inject()
    val remoteConfig: RemoteConfigManager2 by inject()
    val session2: TimeUtilsKt by inject()
    val settings2: WorkScheduler by inject()

    val settings: UserRepository by inject()
    val tracker: StopMapper by inject()
    val transferDao: OfflineTransferDao by inject()

    fun reportStopFailure(str: String, apiResponse: ApiResponse<*>, stop: Stop) {
        // The status code is set only when the error's exception is an HttpException; a missing
        // error or any other exception leaves it null. The description is null when there is no
        // error, and str is passed to AnalyticsEvent alongside the bundle.
        analytics.logEvent(
            AnalyticsEvent(
                bundleOf(
                    "stop_id" to stop.id,
                    "status_code" to apiResponse.error?.exception.let { th -> if (th is HttpException) th.code() else null },
                    "error_description" to apiResponse.error?.exception?.message
                ),
                str
            )
        )
    }

    fun syncStop(stop: Stop, attempted: Boolean = false, delivered: Boolean = false, override: Boolean? = null) {
        // The call returns at once and MarkStopJob runs later on the IO launcher, so callers
        // cannot count on the stop being synced when this returns.
        config.applicationLaunchOnIO {
            MarkStopJob(
                this@AlriLioRepo, stop, attempted, delivered, override
            ).run()
        }
    }
    fun showSyncMessage(isOnline: Boolean) {
        @StringRes val messageRes = if (isOnline) R.string.sync_success else R.string.sync_no_internet
        notifier.post(Notifier.Notice(context.getString(messageRes)))
    }

    suspend fun sendPriorityZones(zones: List<List<GCLatLng>>) {
        // The notice for false, the no-internet text, is posted before the request starts.
        showSyncMessage(false)
        apiCall {
            // Each zone is sent as a polygon with a single ring of [lng, lat] positions
            api.sendPriorityZones(
                routeId, PriorityZonePatch(
                    PriorityZones(zones.map { zone -> listOf(zone.map { listOf(it.lng, it.lat) }) })
                )
            )
        }
    }

    /** The zones of [updates] as the route day's priority zones (HandleSendingZonesCoroutine). */
    suspend fun sendZoneUpdates(updates: List<AffectedStopZoningUpdate>) = sendPriorityZones(updates.map { it.zone })

    /**
     * Sets the stored route day's optimize flag; the dashboard offers reoptimizing while it is set.
     * A route day that is not stored yet is left alone.
     */
    fun setNeedsOptimize(needsOptimize: Boolean) {
        config.applicationLaunchOnIO {
            // The copy changes only optimizeSeq, so the rest of the stored route day is written
            // back as it was loaded.
            loadLocal()?.let { alriLioDao.insert(it.alriLio.copy(optimizeSeq = needsOptimize)) }
        }
    }
}
