/*
 * Pairs an integer count with a list of training sessions.
 */
package com.talsatro.base.api.models.training

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TrainingSessionsResponse(
  val count: Int,
  val results: List<TrainingSession>,
)
