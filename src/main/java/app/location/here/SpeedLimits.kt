/*
 * Reads the limit in metres per second from a HERE SpeedLimit, logs it and returns it, null
 * included.
 */
package app.location.here

import app.logging.Logger2 as AppLogger
import com.here.sdk.navigation.SpeedLimit

object SpeedLimits {

    fun extractSpeedLimit(speedLimit: SpeedLimit): Double? {
        val rate: Double? = speedLimit.speedLimitInMetersPerSecond
        AppLogger.info("speedLimitInMetersPerSecond: $rate")
        return rate
    }
}
