package app.geofence

import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import location.GeofenceRequest
import location.provider.SettingsResult

internal class AwaitNetworkSetting(
    private val manager: GeofenceManager,
    private val geofence: GeofenceRequest,
) {
    suspend fun run() {
        // Suspends until the first Satisfied settings result, then retries addGeofence, which
        // checks the network provider again.
        manager.geofenceCache.value.coroutineScope
            .filter { it is SettingsResult.Satisfied }
            .first()
        manager.addGeofence(geofence)
    }
}
