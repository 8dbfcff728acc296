/*
 * Models a time-off request whose integer status maps to a TimeOffRequestStatus, and whose start
 * and end come from the TimeCardEvent entries attached after construction.
 */
package com.talsatro.base.api.models.schedule

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.api2.toEpochMillis
import java.time.OffsetDateTime

@JsonClass(generateAdapter = true)
data class TimeOffRequest(
    val id: Long,
    val created: OffsetDateTime?,
    val modified: OffsetDateTime?,
    val driver: Long,
    @Json(name = "modified_by")
    val modifiedBy: Long?,
    val resolved: OffsetDateTime?,
    @Json(name = "resolved_by")
    val resolvedBy: Long?,
    @Json(name = "driver_note")
    val driverNote: String?,
    @Json(name = "manager_note")
    val managerNote: String?,
    val status: Int,
) {
  /**
   * Computed once at construction; any code besides 1 to 4, such as 0 or 5, becomes UNKNOWN.
   */
  val timeOffRequestStatus = when (status) {
    1 -> TimeOffRequestStatus.PENDING
    2 -> TimeOffRequestStatus.APPROVED
    3 -> TimeOffRequestStatus.REJECTED
    4 -> TimeOffRequestStatus.CANCELLED
    else -> TimeOffRequestStatus.UNKNOWN
  }

  // Start is taken from the entry that starts first, end from the entry that starts last.
  var entries: List<TimeCardEvent>? = null

  /**
   * Null when entries is null or empty; recomputed on every read.
   */
  val end get() = entries?.maxByOrNull { it.start.toEpochMillis() }?.end

  val start get() = entries?.minByOrNull { it.start.toEpochMillis() }?.start
}
