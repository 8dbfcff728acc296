/*
 * Tracks the posted speed limit that the HERE navigator reports as it consumes device locations.
 * initEngine must run before startMonitoring or stopMonitoring, because both use the lateinit
 * fields it assigns. startMonitoring makes SpeedLimitRelay the navigator's speed-limit listener
 * and feeds location updates to the navigator. The relay writes each value into speedLimitHolder,
 * and getSpeedLimitStatus reads it back.
 */
package app.location.here

import speed.SpeedLimitData
import app.logging.Logger2 as AppLogger
import app.manager.SpeedLimitHolder
import com.here.sdk.location.LocationEngine
import com.here.sdk.navigation.NavigatorInterface
import org.koin.core.component.get
import java.util.concurrent.atomic.AtomicLong

class SpeedLimitDetector : BaseLocationManager() {

    private lateinit var navigator: NavigatorInterface
    private lateinit var locationEngine: LocationEngine

    // Custom atomic double that allows setting new values; -1.0 means no speed limit known
    val speedLimitHolder = SpeedLimitHolder().also {
        // The double is kept as raw long bits in an AtomicLong, so each write and read of the
        // whole value is atomic.
        it.bits = AtomicLong((-1.0).toRawBits())
    }

    // Listener to receive speed limit updates
    private val speedLimitListener = SpeedLimitRelay(this)

    override fun initEngine() {
        val navigationSdk: NavigationSdk = get<NavigationSdk>()
        locationEngine = navigationSdk.getLocationEngine()
        navigator = navigationSdk.getNavigator()
    }

    override fun startMonitoring() {
        navigator.speedLimitListener = speedLimitListener
        locationEngine.addLocationListener(navigator)
        AppLogger.debug("Navigator with speed detector configured")
    }

    override fun stopMonitoring() {
        locationEngine.removeLocationListener(navigator)
    }

    // Function to get the speed limit status
    fun getSpeedLimitStatus(): SpeedLimitData {
        // Until the base class reports both started and ready, the result carries no error.
        if (!started || !ready) {
            return SpeedLimitData(error = null)
        }
        val speedLimitValue = speedLimitHolder.getAtomicDouble()
        // The relay stores either -1.0 or the SDK value unchanged, so exact matching works. 0.0
        // and -1.0 become error messages; any other value, such as 13.9, is returned as the limit.
        return when (speedLimitValue) {
            0.0 -> SpeedLimitData(error = "Speed Limit is 0")
            -1.0 -> SpeedLimitData(error = "No speed limit data available")
            else -> SpeedLimitData(speedLimit = speedLimitValue)
        }
    }

}
