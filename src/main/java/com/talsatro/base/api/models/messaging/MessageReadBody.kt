/*
 * Wraps a required read timestamp for Moshi-generated JSON serialization.
 */
package com.talsatro.base.api.models.messaging

import com.squareup.moshi.JsonClass
import java.time.OffsetDateTime

@JsonClass(generateAdapter = true)
data class MessageReadBody(
    val read: OffsetDateTime
)
