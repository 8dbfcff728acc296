package app.dao

import com.google.android.gms.maps.model.LatLng

/**
 * Anything that has a place on the map.
 */
interface MapItem {
    val googleLatLng: LatLng

    /** 0,0 is what a missing position falls back to, so it counts as no position. */
    fun isValidLatLng(): Boolean = googleLatLng.latitude != 0.0 || googleLatLng.longitude != 0.0
}
