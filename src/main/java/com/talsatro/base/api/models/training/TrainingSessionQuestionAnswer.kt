/*
 * Holds one answer within a training session, as an element of TrainingSession.questionAnswers.
 */
package com.talsatro.base.api.models.training

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * id, trainingSessionId and isCorrect are non-null, so decoding needs their keys present and not
 * null.
 */
@JsonClass(generateAdapter = true)
data class TrainingSessionQuestionAnswer(
    val id: Long,
    @Json(name = "training_session")
    val trainingSessionId: Long,
    @Json(name = "multiple_choice_question")
    val multipleChoiceQuestionId: Long?,
    @Json(name = "true_false_question")
    val trueFalseQuestionId: Long?,
    @Json(name = "answer_text")
    val answerText: String?,
    @Json(name = "correct")
    val isCorrect: Boolean,
)
