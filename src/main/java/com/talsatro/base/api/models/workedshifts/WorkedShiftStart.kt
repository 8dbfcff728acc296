/*
 * Request body for starting a worked shift: customer, driver and start time are required, while
 * start_location defaults to null when absent.
 */
package com.talsatro.base.api.models.workedshifts

import com.talsatro.base.api.models.PointLocation
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.OffsetDateTime

@JsonClass(generateAdapter = true)
data class WorkedShiftStart(
    @Json(name = "customer") val customer: Int,
    @Json(name = "driver") val driver: Long,
    @Json(name = "start") val start: OffsetDateTime,
    @Json(name = "start_location") val startLocation: PointLocation? = null,
)
