/*
 * Holds one true/false question; the Json annotations rename the order, question and answer keys.
 */
package com.talsatro.base.api.models.training

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TrueFalseQuestion(
  val id: Int,
  @Json(name = "order") val questionOrder: Int,
  @Json(name = "question") val questionText: String?,
  val explanation: String?,
  @Json(name = "answer") val statementIsTrue: Boolean,
)
