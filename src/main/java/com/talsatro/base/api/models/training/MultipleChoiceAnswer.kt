/*
 * Holds one multiple-choice option read from the JSON keys answer, order and correct, plus a
 * mutable attemptedAnswer flag that defaults to false.
 */
package com.talsatro.base.api.models.training

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MultipleChoiceAnswer(
    @Json(name = "answer")
    val answerText: String,
    @Json(name = "order")
    val answerOrder: Int,
    @Json(name = "correct")
    val answerIsCorrect: Boolean,
    var attemptedAnswer: Boolean = false
)
