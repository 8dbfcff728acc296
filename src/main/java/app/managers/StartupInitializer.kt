/*
 * Keeps stop-selection state and the collaborators that auto-delivery needs. The constructor
 * arguments are held in private fields, and the AutoDeliveredStopDao is injected lazily through
 * Koin. onLocationSaved checks its conditions one by one and returns quietly at the first unmet
 * one. It reads the route's current stops once, takes the next stop from StopSelectionManager, and
 * writes every auto-delivered record in a single insert.
 */
package app.managers

import app.api2.createBufferedChannel
import app.geofence.GeofenceManager
import app.manager.DriverSettingsRepository
import app.manager.RemoteConfigManager2
import app.manager.TimeUtilsKt
import app.mydrive.StopSelectionManager
import analytics.CompositeAnalyticsTracker
import app.dao.GeofenceResult
import com.google.android.gms.maps.model.LatLng
import com.talsatro.base.api.models.AutoDeliveredStop
import com.talsatro.base.api.models.AutoDeliveredStopDao
import com.talsatro.base.config.CoroutineConfig
import extensions.distanceBetween
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import location.DriveStatus
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

internal class StartupInitializer(
    stopSelectionManager: StopSelectionManager,
    config: CoroutineConfig,
    driverSettingsRepository: DriverSettingsRepository,
    remoteConfigManager: RemoteConfigManager2,
    timeUtils: TimeUtilsKt,
    analyticsTracker: CompositeAnalyticsTracker,
    geofenceManager: GeofenceManager,
    dataSource: StopUpdateHandler
) : KoinComponent {

    private val config = config
    /**
     * Selection starts in the Idle state.
     */
    private val selectionState = MutableStateFlow<StopSelectionHandler>(StopSelectionHandler.Idle)
    private val dispatcher = createBufferedChannel<StopSelectionHandler>()




    private val isLoading = MutableStateFlow(false)

    private val stopSelectionManager = stopSelectionManager
    private val remoteConfigManager = remoteConfigManager
    private val timeUtils = timeUtils
    private val dataSource = dataSource
    private val autoDeliveredStopDao: AutoDeliveredStopDao by inject()

    /**
     * Auto-delivery, told of every location LocationManager2 stores. While the remote auto-deliver
     * config is enabled and the driver stands (STOPPED or LONG_STOP) within its radius of the next
     * stop, that stop and the open stops within the inclusion radius of it are recorded as
     * auto-delivered for the route; the route repo merges these records into its stops.
     */
    suspend fun onLocationSaved(location: GeofenceResult, status: DriveStatus) {
        val autoDeliver = remoteConfigManager.autoDeliverConfig
        if (!autoDeliver.enabled || (status != DriveStatus.STOPPED && status != DriveStatus.LONG_STOP)) return
        val route = dataSource.routeService ?: return
        // first() takes the repository's current emission and stops listening, so each location is
        // checked against a single snapshot; a route without stop data ends the call.
        val stops = route.listenToRepo(true).first().data?.stops ?: return
        val nextStopId = stopSelectionManager.getNextStopId()
        // Nothing is recorded if the next stop is missing from the list or already completed.
        val next = stops.firstOrNull { it.id == nextStopId && !it.isCompleted() } ?: return
        val nextLatLng = LatLng(next.latitude, next.longitude)
        // Example: with a radius of 50, a driver 60 away (in the units distanceBetween uses)
        // returns here, while one 40 away continues.
        if (distanceBetween(location.latLng, nextLatLng) > autoDeliver.radius) return
        // The inclusion radius is measured from the next stop, not from the driver. The next stop
        // is always kept, and completed stops are left out.
        val delivered = stops.filter {
            it.id == next.id || (!it.isCompleted() &&
                    distanceBetween(nextLatLng, LatLng(it.latitude, it.longitude)) <= autoDeliver.inclusionRadius)
        }
        val now = timeUtils.currentDateTime()
        // All records from one call share the same timestamp, route and driver.
        autoDeliveredStopDao.insert(delivered.map { AutoDeliveredStop(it.id, route.routeId, route.settings.driverId, now) })
    }

}
