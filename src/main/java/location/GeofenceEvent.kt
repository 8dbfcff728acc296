/*
 * Carries a geofence id, transition code and optional triggering location.
 */
package location

import android.location.Location

data class GeofenceEvent(
    val id: String,
    val geofenceTransition: Int,
    val triggeringLocation: Location?
)
