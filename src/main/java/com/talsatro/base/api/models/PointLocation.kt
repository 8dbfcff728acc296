/*
 * Holds a GeoJSON-style point whose coordinates list is longitude first and latitude second, and
 * exposes it as a map LatLng and as a display string floored to six decimals. build writes the
 * list in that same order, so googleLatLng reads the values back into the right fields.
 */
package com.talsatro.base.api.models

import com.google.android.gms.maps.model.LatLng
import java.math.RoundingMode
import java.text.DecimalFormat
import app.dao.MapItem
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PointLocation(
    val type: String?,
    val coordinates: List<Double>?
) : MapItem {
    /**
     * Latitude comes from the last element and longitude from the first, so a one-element list
     * gives that value for both, and a null or empty list gives 0.0 for both.
     */
    override val googleLatLng: LatLng = LatLng(
        /* Latitude */ coordinates?.lastOrNull() ?: 0.0,
        /* Longitude */ coordinates?.firstOrNull() ?: 0.0,
    )

    val locationDisplay: String get() = if (isValidLatLng()) {
        "${
            googleLatLng.latitude.formatFloor()
        }, ${
            googleLatLng.longitude.formatFloor()
        }"
    } else {
        "Unknown Location"
    }

    /** At most six fraction digits, rounded toward negative infinity. */
    private fun Double.formatFloor(): String =
        DecimalFormat("#.######").apply { roundingMode = RoundingMode.FLOOR }.format(this)

    companion object {
        fun build(latitude: Double, longitude: Double): PointLocation {
            return PointLocation(
                type = "Point",
                coordinates = listOf(/* Longitude */longitude, /* Latitude */latitude)
            )
        }
    }
}
