/*
 * Holds one worked shift of a driver with its customer and start time; end and startLocation are
 * optional and default to null.
 */
package com.talsatro.base.api.models.workedshifts

import app.api2.Interval
import com.talsatro.base.api.models.PointLocation
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.OffsetDateTime

@JsonClass(generateAdapter = true)
data class WorkedShift(
    val id: Long,
    @Json(name = "customer") val customer: Int,
    @Json(name = "driver") val driver: Long,
    @Json(name = "start") val start: OffsetDateTime,
    @Json(name = "end") val end: OffsetDateTime? = null,
    @Json(name = "start_location") val startLocation: PointLocation? = null,
) {
    internal fun toInterval(): Interval {
        // requireNotNull throws IllegalArgumentException for a shift whose end is null, so only
        // shifts with an end can be converted; both times become Instants and lose their offsets.
        val end = requireNotNull(end)
        return Interval(start.toInstant(), end.toInstant())
    }
}
