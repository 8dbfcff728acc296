package com.talsatro.base.api.models.subzones

import com.google.android.gms.maps.model.LatLng

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Coordinates nest rings, then positions, then numbers. Only the first ring is read, and an empty
 * list makes the getter throw NoSuchElementException.
 */
@JsonClass(generateAdapter = true)
data class AddressFeatureGeom(
    val type: String,
    @Json(name = "coordinates")
    val c: List<List<List<Double>>>
) {
    // Positions of the first ring, stored longitude first; positions with fewer than two values map to null.
    val coordinates: List<LatLng?>
        get() = c.first().map {
            if (it.size > 1) {
                LatLng(it[1].toDouble(), it.first().toDouble())
            } else null
        }
}
