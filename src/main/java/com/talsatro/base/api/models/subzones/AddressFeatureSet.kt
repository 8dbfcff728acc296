/*
 * Moshi model of an address record optionally tied to a customer, with optional name and street
 * fields, a required zipcode and normalized address, a point location, and an optional list of its
 * address features.
 */
package com.talsatro.base.api.models.subzones

import com.talsatro.base.api.models.PointLocation

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddressFeatureSet(
    val id: Long,
    @Json(name = "customer") val customerId: Long?,
    val name: String?,
    val street: String?,
    val street2: String?,
    val city: String?,
    val state: String?,
    val zipcode: String,
    @Json(name = "normalized_address") val normalizedAddress: String,
    val location: PointLocation,
    @Json(name = "address_features") val features: List<AddressFeature>?,
)
