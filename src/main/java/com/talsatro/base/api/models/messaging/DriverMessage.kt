/*
 * Models one driver message parsed from JSON, with derived priority flags and helpers that
 * classify it against the current user's id.
 */
package com.talsatro.base.api.models.messaging

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.OffsetDateTime

@JsonClass(generateAdapter = true)
data class DriverMessage(
    val id: Long,
    val dt: OffsetDateTime,
    val read: OffsetDateTime? = null,
    val body: String? = null,
    val priority: String? = null,
    @Json(name = "from_user") val from: MessageUser? = null,
    @Json(name = "to_user") val to: MessageUser? = null,
) {
    /**
     * Computed once at construction and left out of equals, because it is declared outside the
     * primary constructor.
     */
    val isHighPriority = priority == "high"

    val isLowPriority = priority == "low"

    fun getNotificationTitle(default: String): String = from?.username ?: default

    // A message without a sender counts as sent by user id 0
    fun isFromMe(myId: Long) = (from?.userId ?: 0L) == myId

    fun isNotFromMeAndNotRead(id: Long) = !isFromMe(id) && read == null
}
