/*
 * One submitted inspection answer: a text value and the id of the inspection point, serialized
 * under the key inspection_point.
 */
package com.talsatro.base.api.models.dvir

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DVIRSubmitPoint(
    val value: String,
    @Json(name = "inspection_point")
    val inspectionPointId: Long
)
