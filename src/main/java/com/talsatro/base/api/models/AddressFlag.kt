/*
 * Lists the address flags. Each constant's @Json name and its value string hold the same wire
 * text, so either one matches server data.
 */
package com.talsatro.base.api.models

import com.squareup.moshi.Json

enum class AddressFlag(val value: String) {
  @Json(name = "distance") DISTANCE("distance"),
  @Json(name = "unknown") UNKNOWN("unknown"),
  @Json(name = "suspect") SUSPECT("suspect"),
  @Json(name = "pickup_window") PICKUP_WINDOW("pickup_window"),
  @Json(name = "ungroupable") UNGROUPABLE("ungroupable"),
  @Json(name = "unroutable") UNROUTABLE("unroutable"),
  @Json(name = "invalid_sid") INVALID_SID("invalid_sid"),
}
