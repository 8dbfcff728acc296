/*
 * Time entry for a driver. driver, start and end keep their property names as JSON keys, and
 * entryType defaults to the value of SUBMITTED_TIME_OFF.
 */
package com.talsatro.base.api.models.schedule

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.OffsetDateTime

@JsonClass(generateAdapter = true)
data class TimeEntry(
  val driver: Long,
  val start: OffsetDateTime,
  val end: OffsetDateTime,
  @Json(name = "entry_type")
  val entryType: String = EntryType.SUBMITTED_TIME_OFF.value
)
