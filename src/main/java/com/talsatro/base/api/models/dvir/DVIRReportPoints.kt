/*
 * Holds one reported inspection value with warning and error flags, linked to its inspection point
 * by Long id; none of the fields has a default.
 */
package com.talsatro.base.api.models.dvir

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DVIRReportPoints(
    val id: Long,
    @Json(name = "inspection_point") val inspectionPointId: Long,
    val value: String,
    @Json(name = "is_warning") val isWarning: Boolean,
    @Json(name = "is_error") val isError: Boolean,
)
