/*
 * Receives engine location updates and, while the owning manager's listening flag is set, sends
 * each one to the geofence state as a single-item list of GeofenceResult. Every update is logged
 * whatever the flag says. Bearing, accuracy and speed are narrowed to Float when present and
 * otherwise left null.
 */
package app.location.here

import app.dao.GeofenceResult
import com.here.sdk.core.Location
import com.here.sdk.core.LocationListener
import java.time.OffsetDateTime
import java.time.ZonedDateTime
import app.logging.Logger2

class LocationUpdateListener(val base: HereLocationManager) : LocationListener {
    override fun onLocationUpdated(location: Location) {
        Logger2.i("Here Location Update: ${location.coordinates.latitude},${location.coordinates.longitude}")
        with(base) {
            if (listening.get()) {
                locationHolder.send(listOf(
                    GeofenceResult(
                        latitude = location.coordinates.latitude,
                        longitude = location.coordinates.longitude,
                        altitude = location.coordinates.altitude,
                        bearing = location.bearingInDegrees?.toFloat(),
                        accuracy = location.horizontalAccuracyInMeters?.toFloat(),
                        speed = location.speedInMetersPerSecond?.toFloat(),
                        // Device time converted with the current zone offset
                        timestamp = location.time?.let {
                            // Uses the current offset, not the one in force at fix time. A fix
                            // from before a daylight-saving change therefore shifts by an hour.
                            // When the location has no time, the current time is used instead.
                            it.toInstant().atOffset(ZonedDateTime.now().offset)
                        } ?: OffsetDateTime.now()
                    )
                ))
            }
        }
    }
}
