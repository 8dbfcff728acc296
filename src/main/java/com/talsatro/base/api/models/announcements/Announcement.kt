/*
 * Moshi JSON model of an announcement that maps the server fields customer and customer_video_mux
 * onto customerId and videoId. The mutable seen and sessionId fields default when absent.
 */
package com.talsatro.base.api.models.announcements

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.talsatro.base.api.models.videomuxes.VideoMux
import java.time.OffsetDateTime

@JsonClass(generateAdapter = true)
data class Announcement(
    val id: Long,

    @Json(name = "created")
    val created: OffsetDateTime,

    @Json(name = "published")
    val published: OffsetDateTime,
    val body: String?,

    @Json(name = "customer")
    val customerId: Long,
    val title: String,

    @Json(name = "customer_video_mux")
    val videoId: Long?,

    val mux: VideoMux? = null,

    var seen: Boolean = false,
    var sessionId: Long? = null,
) {
    /**
     * Set once at construction from videoId, not from mux, so it is true even when mux is null.
     */
    val hasVideo = videoId != null
}
