package com.talsatro.base.api.models.schedule

import moshi.Json
import moshi.JsonClass

/**
 * "results" is required, but an empty array yields an empty list rather than an error.
 */
@JsonClass(generateAdapter = true)
data class TimeCardsResponse(
  @Json(name = "results")
  val results: List<TimeCardEvent>
)
