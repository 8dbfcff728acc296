/*
 * Wraps the list of time card events returned under the results key.
 */
package com.talsatro.base.api.models.schedule

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TimeCardsResponse(
  @Json(name = "results")
  val results: List<TimeCardEvent>
)
