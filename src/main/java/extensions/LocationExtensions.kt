package extensions

import android.location.Location
import com.google.android.gms.maps.model.LatLng

/**
 * Distance in meters between two positions, on the WGS84 ellipsoid.
 */
fun distanceBetween(from: LatLng, to: LatLng): Float {
    val results = FloatArray(1)
    Location.distanceBetween(from.latitude, from.longitude, to.latitude, to.longitude, results)
    return results[0]
}
