package com.talsatro.base.api.models.schedule

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.OffsetDateTime
import java.time.ZonedDateTime
import java.util.Date

@JsonClass(generateAdapter = true)
data class RouteScheduleEvent(
    @Json(name = "id") val id: Long,
    @Json(name = "customer") val customer: Long,
    @Json(name = "driver") val driverId: Long,
    @Json(name = "route") val route: Long,
    @Json(name = "date") val rawDate: Date,
) {
    /**
     * Recomputed on each access from the device's current time zone, using the offset in effect
     * at rawDate.
     */
    val date: OffsetDateTime
        get() {
            // coming from an API where we don't get an explicit offset, so explicitly upgrade to OffsetDateTime,
            // assuming local offset.
            return rawDate.toInstant().atZone(ZonedDateTime.now().zone).toOffsetDateTime()
        }
}
