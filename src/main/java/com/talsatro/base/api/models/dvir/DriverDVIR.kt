/*
 * A Moshi-mapped record read from JSON keys such as dt and driver, with two checks for flagged
 * report points.
 */
package com.talsatro.base.api.models.dvir

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.OffsetDateTime

@JsonClass(generateAdapter = true)
data class DriverDVIR(
    val id: Long,
    @Json(name = "dt")
    val date: OffsetDateTime,
    @Json(name = "driver")
    val driverId: Long,
    @Json(name = "customer_dvir")
    val customerDVIRId: Long,
    @Json(name = "driver_signature")
    val driverSignature: String?,
    @Json(name = "mechanic_signature")
    val mechanicSignature: String?,
    val values: List<DVIRReportPoints>?,
) {
    /**
     * A null values list and an empty list both give false, because comparing the null-safe result
     * with true rejects null.
     */
    val hasErrors: Boolean
        get() = values?.any { point -> point.isError } == true

    val hasWarnings: Boolean
        get() = values?.any { point -> point.isWarning } == true
}
