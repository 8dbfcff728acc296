/*
 * Notification record whose nested event is required, while url and seen may be null; times use
 * OffsetDateTime.
 */
package com.talsatro.base.api.models.notifications

import com.squareup.moshi.JsonClass

import java.time.OffsetDateTime

@JsonClass(generateAdapter = true)
data class UserNotification(
    val id: Long,
    val dt: OffsetDateTime,
    val user: Long,
    val message: String,
    val url: String?,
    val event: NotificationEvent,
    val seen: OffsetDateTime?
)
