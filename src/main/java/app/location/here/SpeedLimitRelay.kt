/*
 * Forwards HERE speed-limit updates into the owning SpeedLimitDetector's holder, storing -1.0 when
 * the SDK reports no limit.
 */
package app.location.here

import app.data.DataStore
import app.logging.Logger2 as AppLogger
import app.sync.SyncGuard
import com.here.sdk.navigation.SpeedLimit
import com.here.sdk.navigation.SpeedLimitListener

class SpeedLimitRelay(val locationManager: Any) : SpeedLimitListener, SyncGuard.Action {

    override fun run(): Any? {
        return (locationManager as DataStore).fetch()
    }

    override fun onSpeedLimitUpdated(speedLimit: SpeedLimit) {
        // Here locationManager must be a SpeedLimitDetector or the cast throws, whereas run casts
        // it to DataStore.
        val detector = locationManager as SpeedLimitDetector
        val speed = SpeedLimits.extractSpeedLimit(speedLimit)

        val speedLimit = speed?.toDouble() ?: -1.0

        val holder = detector.speedLimitHolder
        holder.bits.set(speedLimit.toRawBits())
        AppLogger.info("currentSpeedLimit: $holder")
    }
}
