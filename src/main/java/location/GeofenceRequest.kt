/*
 * Holds the id, centre, radius and loitering delay for one geofence.
 */
package location

import com.google.android.gms.maps.model.LatLng

data class GeofenceRequest(
    val requestId: String,
    val latLng: LatLng,
    val radiusMeters: Float,
    val loiteringDelayMs: Int
)
