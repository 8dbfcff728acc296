/*
 * Suspends until the permission manager's result flow emits a result with hasNoPermission true,
 * logging upstream flow errors, then calls addGeofence again with the held request.
 */
package app.geofence

import timber.log.Timber
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import location.GeofenceRequest

internal class AwaitLocationPermission(
    private val manager: GeofenceManager,
    private val geofence: GeofenceRequest
) {
    suspend fun run() {
        manager.locationSettings.value.resultChannel
            .catch { throwable -> Timber.e(throwable) }
            .filter { it.hasNoPermission }
            .first()
        manager.addGeofence(geofence)
    }
}
