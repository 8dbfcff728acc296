/*
 * Waits for the first non-empty batch of fixes, then registers one geofence at the first fix,
 * using a fixed request id and the default radius.
 */
package location

import kotlinx.coroutines.flow.first

class GeofenceTriggerJob(private val manager: ForegroundLocationManager) {

    suspend fun run() {
        val state = manager.geofenceState.state
        // The state keeps no replay, so only batches sent after collection starts count.
        val geofences = GeofenceFilteredFlow(state).first()
        val geofence = geofences.first()
        timber.log.Timber.d("Setting up geofence at ${geofence.latLng} accuracy=${geofence.accuracy}")
        manager.geofenceClient.addGeofence(
            GeofenceRequest(
                requestId = "foreground_geofence",
                latLng = geofence.latLng,
                radiusMeters = ForegroundLocationManager.DEFAULT_GEOFENCE_RADIUS_METERS,
                loiteringDelayMs = 100
            )
        )
    }

}
