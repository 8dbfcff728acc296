package com.talsatro.base.api.models.packages

import com.talsatro.base.api.models.PointLocation
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.OffsetDateTime

/**
 * Represents the status details of a package.
 *
 * @property statusId Identifier of the status, 0 when not given
 * @property timestamp Date and time of the status
 * @property delivered Indicates whether the package has been delivered
 * @property sourceConflict Conflict flag, read from "source_conflict"
 * @property location Location of the status
 * @property carrierCode Carrier code, read from "carrier_code"
 */
@JsonClass(generateAdapter = true)
data class PackageStatus(
    val statusId: Int? = 0,
    val timestamp: OffsetDateTime?,
    val delivered: Boolean?,
    @Json(name = "source_conflict") val sourceConflict: Boolean?,
    val location: PointLocation? = null,
    @Json(name = "carrier_code") val carrierCode: String? = null
)
