/*
 * Holds one break linked to a shift by workedShiftId; unlike WorkedShift, its end time is
 * required.
 */
package com.talsatro.base.api.models.workedshifts

import app.api2.Interval
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.OffsetDateTime

@JsonClass(generateAdapter = true)
data class WorkedShiftBreak(
    @Json(name = "id") val id: Long,
    @Json(name = "worked_shift") val workedShiftId: Long,
    @Json(name = "start") val start: OffsetDateTime,
    @Json(name = "end") val end: OffsetDateTime,
) {
    /**
     * Converting both times to Instants drops their offsets, so the Interval compares absolute
     * moments.
     */
    internal fun toInterval() = Interval(start.toInstant(), end.toInstant())
}
