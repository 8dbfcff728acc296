/*
 * Carries the fields of a MapAnnotation minus its id, as a body sent to the API; the @Json names
 * map camelCase properties to snake_case keys.
 */
package com.talsatro.base.api.models

import com.talsatro.base.api.models.messaging.MessageUser
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.OffsetDateTime

/**
 * Only timestamps, customer, location and category must be given; every other field defaults to
 * null.
 */
@JsonClass(generateAdapter = true)
data class MapAnnotationApiRequest (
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
)
