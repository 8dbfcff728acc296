/*
 * Event attached to a notification; id, user and eventType must be present, eventData may be null
 * or absent.
 */
package com.talsatro.base.api.models.notifications

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NotificationEvent(
    val id: Long,
    val user: Int,
    @Json(name = "event_type")
    val eventType: String,
    @Json(name = "event_data")
    val eventData: NotificationEventData?,
)
