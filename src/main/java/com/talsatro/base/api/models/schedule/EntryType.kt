/*
 * Entry kinds keyed by short codes. Each constant's @Json name equals its value field, so Moshi
 * and any lookup by value use the same code.
 */
package com.talsatro.base.api.models.schedule

import com.squareup.moshi.Json

enum class EntryType(val value: String) {
  @Json(name = "SH")
  SHIFT("SH"),

  @Json(name = "DR")
  DRIVE("DR"),

  @Json(name = "SS")
  SCHEDULED_SHIFT("SS"),

  @Json(name = "TO")
  TIME_OFF("TO"),

  @Json(name = "BR")
  BREAK("BR"),

  @Json(name = "DS")
  SUBMITTED_SHIFT("DS"),
  @Json(name = "DB")
  SUBMITTED_BREAK("DB"),
  @Json(name = "SO")
  SUBMITTED_TIME_OFF("SO"),

  @Json(name = "")
  NONE("")
}
