/*
 * Streams high-accuracy location fixes from Google Play's fused provider into the injected
 * GeofenceState. start() builds the request and registers the single callback object on the main
 * looper, and stop() removes that same object, so both calls must be made on one instance. Each
 * delivered batch of fixes is converted and sent on as one list.
 */
package location.provider

import analytics.CompositeAnalyticsTracker
import android.annotation.SuppressLint
import android.content.Context
import android.os.Looper
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import converters.toLocationInfo
import app.logging.Logger2
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import location.GeofenceState

/**
 * Provides high accuracy location updates from the fused location provider
 */
class FusedLocationProvider(context: Context) : LocationProvider, KoinComponent {
    private val locationStore by inject<GeofenceState>()
    private val configStore by inject<CompositeAnalyticsTracker>()
    private val fusedClient: FusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(context)
    /**
     * The same callback instance is passed to requestLocationUpdates and to removeLocationUpdates,
     * which is how stop() finds the registration to remove.
     */
    private val listener: LocationCallback = object : LocationCallback() {
        override fun onLocationAvailability(locationAvailability: LocationAvailability) {
            // Only an unavailable location is logged.
            if (locationAvailability.isLocationAvailable) return
            Logger2.info("Location is not available")
        }

        override fun onLocationResult(result: LocationResult) {
            // A result can hold several fixes; they are converted in order and sent together as
            // one list.
            locationStore.send(result.locations.map { it.toLocationInfo() })
        }

    }

    /**
     * Location permission is a precondition the caller must meet before start().
     */
    @SuppressLint("MissingPermission")
    override fun start() {
        Logger2.debug("Starting FusedLocation provider")
        val request = LocationRequest.create().apply {
            isWaitForAccurateLocation = true
            // One second, taken from LocationProvider.timeoutInterval (1000 ms).
            interval = LocationProvider.timeoutInterval
            priority = com.google.android.gms.location.LocationRequest.PRIORITY_HIGH_ACCURACY
        }
        Logger2.debug(request.toString())
        // Callbacks are delivered on the main thread.
        fusedClient.requestLocationUpdates(request, listener, Looper.getMainLooper())
    }

    override fun stop() {
        Logger2.debug("Stopping FusedLocation provider")
        fusedClient.removeLocationUpdates(listener)
    }
}
