package app.location

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.SphericalUtil

/** Great-circle distance in metres between two map positions. */
fun LatLng.distanceTo(other: LatLng): Double = SphericalUtil.computeDistanceBetween(this, other)
