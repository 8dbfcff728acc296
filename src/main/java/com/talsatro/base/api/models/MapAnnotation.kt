/*
 * Holds one map annotation decoded from JSON: timestamps, customer, optional author and editor
 * users, a point location, notes, a numeric category, optional expiry and address parts.
 * Implementing MapItem lets map code place it through googleLatLng, read from its PointLocation.
 */
package com.talsatro.base.api.models

import app.dao.MapItem
import com.google.android.gms.maps.model.LatLng
import com.talsatro.base.api.models.messaging.MessageUser
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.OffsetDateTime

@JsonClass(generateAdapter = true)
data class MapAnnotation(
    val id: Long,
    val created: OffsetDateTime,
    val modified: OffsetDateTime,
    val customer: Int,
    @Json(name = "created_by") val createdBy: MessageUser? = null,
    @Json(name = "updated_by") val updatedBy: MessageUser? = null,
    val location: PointLocation,
    val notes: String? = null,
    val category: Int,
    @Json(name = "expires_at") val expiresAt: OffsetDateTime? = null,
    @Json(name = "normalized_address") val normalizedAddress: String? = null,
    val street: String? = null,
    val street2: String? = null,
    val city: String? = null,
    val state: String? = null,
    val zipcode: String? = null
) : MapItem {
    // Annotations created locally carry an id below -1
    val isAdded = id < -1L


    /**
     * Reads through to location on every access, so nothing is cached.
     */
    override val googleLatLng: LatLng
        get() = location.googleLatLng

    /**
     * A category code that fromInt does not recognise falls back to NOTE.
     */
    val type: MapAnnotationCategory
        get() = MapAnnotationCategory.fromInt(category) ?: MapAnnotationCategory.NOTE
}
