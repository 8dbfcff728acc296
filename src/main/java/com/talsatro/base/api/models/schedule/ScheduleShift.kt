/*
 * Holds one driver's shift for a customer, with an optional route and its start and end times.
 */
package com.talsatro.base.api.models.schedule

import com.squareup.moshi.JsonClass
import java.time.OffsetDateTime

@JsonClass(generateAdapter = true)
data class ScheduleShift(
    val id: Long,
    val customer: Long,
    val driver: Long,
    val route: Long?,
    val start: OffsetDateTime,
    val end: OffsetDateTime
)
