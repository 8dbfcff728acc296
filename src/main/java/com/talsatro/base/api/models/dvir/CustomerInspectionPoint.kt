/*
 * Describes how a customer configures one inspection point; id and inspectionPoint must come from
 * JSON, while the seven Boolean flags fall back to false when absent, which the generated adapter
 * handles with a bitmask.
 */
package com.talsatro.base.api.models.dvir

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CustomerInspectionPoint(
    val id: Long,
    @Json(name = "inspection_point") val inspectionPoint: InspectionPoint,
    @Json(name = "required") val required: Boolean = false,
    @Json(name = "warn_if_any_value") val warnIfAnyValue: Boolean = false,
    @Json(name = "err_if_any_value") val errIfAnyValue: Boolean = false,

    @Json(name = "warn_if_true_value") val warnIfTrueValue: Boolean = false,
    @Json(name = "warn_if_false_value") val warnIfFalseValue: Boolean = false,
    @Json(name = "err_if_true_value") val errIfTrueValue: Boolean = false,
    @Json(name = "err_if_false_value") val errIfFalseValue: Boolean = false
)
