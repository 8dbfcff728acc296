/*
 * Record linking an announcement to an optional driver, with an optional seen time; JSON keys
 * customer_announcement and driver are renamed.
 */
package com.talsatro.base.api.models.announcements

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.OffsetDateTime

@JsonClass(generateAdapter = true)
data class AnnouncementsSession(
    val id: Long,
    @Json(name = "customer_announcement")
    val announcementId: Long,
    @Json(name = "driver")
    val driverId: Long? = null,
    val seen: OffsetDateTime? = null,
)
