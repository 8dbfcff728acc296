/*
 * Request body for updating a worked shift, carrying only the required customer, driver and start
 * time.
 */
package com.talsatro.base.api.models.workedshifts

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.OffsetDateTime

@JsonClass(generateAdapter = true)
data class WorkedShiftUpdate(
    @Json(name = "customer") val customer: Int,
    @Json(name = "driver") val driver: Long,
    @Json(name = "start") val start: OffsetDateTime,
)
