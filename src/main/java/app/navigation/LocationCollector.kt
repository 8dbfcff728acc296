/*
 * Converts each stored geofence fix emitted by a flow into a HERE SDK Location and passes it to a
 * LocationListener through doOnMain. Null emissions are skipped, a missing altitude becomes 0.0,
 * and speed and bearing are widened from Float to Double.
 */
package app.navigation

import app.api2.doOnMain
import app.dao.GeofenceResult
import com.here.sdk.core.GeoCoordinates
import com.here.sdk.core.Location
import com.here.sdk.core.LocationListener
import kotlinx.coroutines.flow.FlowCollector
import java.util.Date

internal class LocationCollector(private val locationListener: LocationListener) :
    FlowCollector<GeofenceResult?> {
    override suspend fun emit(value: GeofenceResult?) {
        value?.let { location ->
            val location = Location(
                GeoCoordinates(
                    location.latitude,
                    location.longitude,
                    location.altitude ?: 0.0
                )
            ).apply {
                speedInMetersPerSecond = location.speed?.toDouble()
                // The extension at the end of this file always returns null, so this field is
                // always cleared.
                bearingAccuracyInDegrees = location.bearingAccuracy?.toDouble()
                bearingInDegrees = location.bearing?.toDouble()
                speedInMetersPerSecond = location.speed?.toDouble()
                time = Date.from(location.timestamp.toInstant())
            }
            // The listener is called inside doOnMain rather than on the collecting coroutine.
            doOnMain {
                locationListener.onLocationUpdated(location)
            }

        }
    }
}

/** The stored fixes keep no bearing accuracy. */
private val GeofenceResult.bearingAccuracy: Float?
    get() = null
