/*
 * Carries a new break's shift id, start and end, all required; unlike WorkedShiftBreak, it has no
 * id of its own.
 */
package com.talsatro.base.api.models.workedshifts

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.OffsetDateTime

@JsonClass(generateAdapter = true)
data class WorkedShiftBreakCreate(
    @Json(name = "worked_shift") val workedShiftId: Long,
    @Json(name = "start") val start: OffsetDateTime,
    @Json(name = "end") val end: OffsetDateTime,
)
