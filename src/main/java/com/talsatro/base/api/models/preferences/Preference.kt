/*
 * One stored driver preference: its key and Primitive value, an id, and creation and modification
 * timestamps.
 */
package com.talsatro.base.api.models.preferences

import com.squareup.moshi.JsonClass
import java.time.OffsetDateTime

@JsonClass(generateAdapter = true)
data class Preference(
    val id: Long,
    val driver: Long,
    val key: String,
    val value: Primitive,
    val created: OffsetDateTime,
    val modified: OffsetDateTime
)
