/*
 * Moshi model of one address feature: its set's ID comes from address_feature_set, its shape from
 * geom, and labels and rotation may be absent.
 */
package com.talsatro.base.api.models.subzones

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddressFeature(
    val id: Long,
    @Json(name = "address_feature_set") val addressFeatureSetId: Long,
    val labels: List<String>? = null,
    val rotation: Double? = null,
    @Json(name = "geom") val geometry: AddressFeatureGeom,
)
