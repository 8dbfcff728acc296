/*
 * A question read from JSON through a generated adapter: answers is required, the text and
 * explanation may be null, and the two mutable flags start as unanswered and correct.
 */
package com.talsatro.base.api.models.training

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class MultipleChoiceQuestion(
    public val id: Int,
    @Json(name = "order")
    public val questionOrder: Int,
    @Json(name = "question")
    public val questionText: String?,
    public val explanation: String?,
    public val answers: List<MultipleChoiceAnswer>,
    public var questionAnswered: Boolean = false,
    public var answeredCorrectly: Boolean = true,
)
