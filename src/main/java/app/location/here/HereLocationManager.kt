/*
 * Wraps the SDK location engine for two consumers: a routing listener set through the
 * LocationProvider calls, and a monitoring listener that forwards updates to the geofence state.
 * initEngine must run before anything else, since every other call reads the lateinit engine.
 * startMonitoring attaches the status and update listeners and then starts at navigation accuracy.
 * The status listener detaches both itself and the update listener once the engine reports it has
 * stopped.
 */
package app.location.here

import app.navigation.LocationProvider
import app.navigation.ui.NavLocation
import app.logging.Logger2
import location.GeofenceState
import com.here.sdk.core.LocationListener
import com.here.sdk.location.LocationAccuracy
import com.here.sdk.location.LocationEngine
import com.here.sdk.location.LocationEngineStatus
import com.here.sdk.location.LocationFeature
import com.here.sdk.location.LocationStatusListener
import java.util.concurrent.atomic.AtomicBoolean
import org.koin.core.component.get

class HereLocationManager() : BaseLocationManager(), LocationProvider {

    /**
     * Assigned only in initEngine; reading it earlier throws UninitializedPropertyAccessException.
     */
    internal lateinit var locationEngine: LocationEngine
    private var routingListener: LocationListener? = null
    private val updateListener = LocationUpdateListener(this)
    private val statusListener = object : LocationStatusListener {
        override fun onStatusChanged(locationEngineStatus: LocationEngineStatus) {
            // Whatever stops the engine, this removes the monitoring listeners, so a later
            // startMonitoring registers them afresh.
            if (locationEngineStatus == LocationEngineStatus.ENGINE_STOPPED) {
                Logger2.d("location engine stopped")
                locationEngine.removeLocationListener(updateListener)
                locationEngine.removeLocationStatusListener(this)
            }
        }

        override fun onFeaturesNotAvailable(features: MutableList<LocationFeature>) {
            for (feature in features) {
                Logger2.i("Feature not available: ${feature.name}")
            }
        }
    }
    /**
     * LocationUpdateListener checks this gate; while it is false, updates are logged but not
     * forwarded.
     */
    internal val listening = AtomicBoolean(false)

    internal val locationHolder by lazy { get<GeofenceState>() }

    override fun startRoutingListening(locationListener: LocationListener) {
        routingListener = locationListener
        locationEngine.addLocationListener(locationListener)
        Logger2.i("Adding routing listener")
    }

    override suspend fun lastKnownLocation(): NavLocation? {
        // Returns null when the engine has no last known location.
        return locationEngine.lastKnownLocation?.let {
            with(it) {
                NavLocation(coordinates.latitude, coordinates.longitude, bearingInDegrees)
            }
        }
    }

    override fun stop() {
        // Does nothing when no routing listener is stored, and clears the reference so a repeated
        // call is a no-op.
        routingListener?.let {
            locationEngine.removeLocationListener(it)
            routingListener = null
            Logger2.i("Removing routing listener")
        }
    }

    override fun initEngine() {
        locationEngine = get<NavigationSdk>().getLocationEngine()
    }

    override fun startMonitoring() {
        // Returning early when the engine is already running keeps the same listeners from being
        // added a second time.
        if (locationEngine.isStarted) {
            return
        }
        locationEngine.addLocationStatusListener(statusListener)
        locationEngine.addLocationListener(updateListener)
        locationEngine.start(LocationAccuracy.NAVIGATION)
        Logger2.v("Position monitoring started")
    }

    override fun stopMonitoring() {
        locationEngine.removeLocationStatusListener(statusListener)
        locationEngine.removeLocationListener(updateListener)
        if (locationEngine.isStarted) {
            locationEngine.stop()
        }
    }
}
