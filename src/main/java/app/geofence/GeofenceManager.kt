/*
 * Registers geofence requests in a shared registry, but holds them back until location permissions
 * and the network location provider are available. addGeofence checks fine and background
 * permission first, then the network provider. When a check fails, it launches an IO coroutine
 * that waits for the condition and then calls addGeofence again, so every check runs again from
 * the top. A request whose requestId is already in the registry is ignored. A new request is
 * validated, stored under its requestId, and then the registry's addGeofences is called.
 */
package app.geofence

import com.google.android.gms.internal.location.zzek
import timber.log.Timber
import android.content.Context
import android.location.LocationManager
import app.managers.PermissionManager
import com.talsatro.base.config.CoroutineConfig
import location.GeofenceRequest
import location.provider.LocationProviderChangedReceiver
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.component.inject
import com.google.android.gms.common.internal.Preconditions
import app.support3.EventBus

class GeofenceManager : KoinComponent {

    private val cachedScope = inject<GeofenceRegistry>().value

    val locationSettings = inject<PermissionManager>()

    private val coroutineConfig = inject<CoroutineConfig>()

    /**
     * This is null if the system returns no LocationManager, and in that case the network-provider
     * check is skipped entirely.
     */
    private val locationManager: LocationManager? =
        get<Context>()
            .getSystemService(LocationManager::class.java)

    val geofenceCache = inject<LocationProviderChangedReceiver>()

    /** Geofence transitions, posted by GeofenceReceiver as GeofenceEvents. */
    val eventBus = EventBus()

    fun addGeofence(geofence: GeofenceRequest) {
        if (locationSettings.value.isFineLocationDenied() ||
            locationSettings.value.isBackgroundLocationDenied()
        ) {
            Timber.d(
                "Waiting for location permission before requesting geofence $geofence",
            )
            coroutineConfig.value.applicationLaunchOnIO {
                AwaitLocationPermission(this@GeofenceManager, geofence).run()
            }
            return
        }
        locationManager?.let {
            if (!it.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                Timber.d("Waiting for network setting before requesting geofence $geofence")
                coroutineConfig.value.applicationLaunchOnIO {
                    AwaitNetworkSetting(this@GeofenceManager, geofence).run()
                }
                return
            }
        }
        // Duplicates are detected by requestId alone, so a later request with the same id but
        // different coordinates or radius is dropped rather than replacing the stored one.
        if (cachedScope.geofences.containsKey(geofence.requestId)) {
            Timber.d("Contains geofence, not adding geofence id=${geofence.requestId}")
            return
        }
        Timber.d("Creating geofence id=${geofence.requestId}")
        // Latitude must lie in [-90, 90] and longitude in [-180, 180], both inclusive; for
        // example, latitude 91.0 throws IllegalArgumentException before anything is stored.
        geofence.latLng.let { latLng ->
            Preconditions.checkArgument(
                latLng.latitude >= -90 && latLng.latitude <= 90,
                "Invalid latitude: ${latLng.latitude}"
            )
            Preconditions.checkArgument(
                latLng.longitude >= -180 && latLng.longitude <= 180,
                "Invalid longitude: ${latLng.longitude}"
            )
        }
        Preconditions.checkArgument(
            geofence.radiusMeters > 0,
            "Invalid radius: ${geofence.radiusMeters}"
        )
        if (geofence.loiteringDelayMs < 0) {
            throw IllegalArgumentException(
                "Non-negative loitering delay needs to be set when transition types include GEOFENCE_TRANSITION_DWELLING."
            )
        }
        // The entry is stored before addGeofences runs, so that call finds it in the registry.
        cachedScope.geofences[geofence.requestId] = zzek(
            geofence.requestId,
            6,
            1.toShort(),
            geofence.latLng.latitude,
            geofence.latLng.longitude,
            geofence.radiusMeters,
            -1L,
            0,
            geofence.loiteringDelayMs,
        )
        cachedScope.addGeofences()
    }
}
