/*
 * Moshi model of a terminal; the id, customer and name keys must be present, and the address
 * fields and location are optional.
 */
package com.talsatro.base.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Terminal(
    @Json(name = "id") val terminalId: Int,
    @Json(name = "customer") val customerId: Int,
    @Json(name = "name") val terminalName: String,
    val street: String?,
    val city: String?,
    val state: String?,
    val zipcode: String?,
    @Json(name = "location") val terminalLocation: PointLocation?,
) {
    /**
     * True only when a location exists and neither its latitude nor its longitude is exactly 0.0,
     * so (0.0, 12.5) counts as invalid.
     */
    val hasValidLocation: Boolean
        get() = terminalLocation?.let {
            it.googleLatLng.latitude != 0.0 && it.googleLatLng.longitude != 0.0
        } ?: false
}
