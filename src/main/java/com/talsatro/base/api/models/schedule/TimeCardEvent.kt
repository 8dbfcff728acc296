/*
 * Holds one time card entry for a driver, with JSON key names set by @Json. The end and
 * timecardSubmission fields may be null, and a generated Moshi adapter handles conversion.
 */
package com.talsatro.base.api.models.schedule

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.OffsetDateTime

@JsonClass(generateAdapter = true)
data class TimeCardEvent(
  @Json(name = "id")
  val id: Long,
  @Json(name = "driver")
  val driverId: Long,
  @Json(name = "entry_type")
  val type: EntryType,
  @Json(name = "start")
  val start: OffsetDateTime,
  @Json(name = "end")
  val end: OffsetDateTime?,
  @Json(name = "elapsed")
  val elapsed: Double,
  @Json(name = "timecard_submission")
  val timecardSubmission: Long?
)
