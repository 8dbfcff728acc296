package com.talsatro.base.api.models.messaging

import Yb.s_2
import java.time.OffsetDateTime

/**
 * read has no default, so every instance carries a timestamp.
 */
@s_2(generateAdapter = true)
data class MessageReadBody(
    val read: OffsetDateTime
)
