/*
 * Models a GeoJSON MultiPolygon as nested coordinate lists, derives zones as LatLng rings for map
 * use, and fromZones builds the lists from rings. fromZones wraps each zone as a polygon with
 * exactly one ring. So fromZones followed by zones gives back the same points, stored longitude
 * first and read back as LatLng.
 */
package com.talsatro.base.api.models

import com.google.android.gms.maps.model.LatLng
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PriorityZones(
    val coordinates: List<List<List<List<Double>>>>,
    val type: String = "MultiPolygon"
) {
    // Each coordinate is stored as [longitude, latitude]; only the outer ring of each polygon is used.
    val zones: List<List<LatLng>> = coordinates.map { zone ->
        zone.first().map { coordinate ->
            LatLng(coordinate.lastOrNull() ?: 0.0, coordinate.firstOrNull() ?: 0.0)
        }
    }

    companion object {
        fun fromZones(zones: List<List<LatLng>>): PriorityZones {
            return PriorityZones(
                coordinates = zones.map { zone ->
                    listOf(
                        zone.map { latLng ->
                            listOf(
                                latLng.longitude,
                                latLng.latitude
                            )
                        }
                    )
                }
            )
        }
    }
}
