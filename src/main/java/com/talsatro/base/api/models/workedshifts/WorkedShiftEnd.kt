/*
 * Carries the customer, driver and start time of a worked shift, plus an end time that may be null
 * or absent in JSON.
 */
package com.talsatro.base.api.models.workedshifts

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.OffsetDateTime

@JsonClass(generateAdapter = true)
data class WorkedShiftEnd(

    @Json(name = "customer")
    val customer: Int,

    @Json(name = "driver")
    val driver: Long,

    @Json(name = "start")
    val start: OffsetDateTime,

    @Json(name = "end")
    val end: OffsetDateTime?
)
