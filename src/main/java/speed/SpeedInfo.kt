package speed

import app.dao.GeofenceResult
import extensions.distanceBetween
import java.time.temporal.ChronoUnit
import kotlin.math.abs

/**
 * Fix order does not matter because elapsed time is absolute seconds; for example, 100 m over 10 s
 * gives about 22.4 mph.
 */
class SpeedInfo(previousLocation: GeofenceResult, current: GeofenceResult) {
    val distanceMeters: Float = distanceBetween(previousLocation.latLng, current.latLng)

    // Reported speed if present, else distance over elapsed seconds; converted from m/s to mph
    val speedMph: Double = (current.speed
        ?: (distanceMeters / abs(ChronoUnit.SECONDS.between(current.timestamp, previousLocation.timestamp)).coerceAtLeast(1L))) * 2.23694

    val speedMps: Double = speedMph / 2.23694

    override fun toString(): String {
        return "SpeedInfo(speedMPH=$speedMph)"
    }
}
