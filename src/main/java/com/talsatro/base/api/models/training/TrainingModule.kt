/*
 * Models a training module read from JSON by Moshi and turns its multiple-choice and true/false
 * questions into one list of multiple-choice questions. The questions getter copies each
 * multiple-choice question and checks its answer orders for duplicates with hasInvalidAnswerOrder.
 * When it finds one, it renumbers the answers with mapIndexesToAnswerOrder. It then appends the
 * true/false questions, each converted to a two-answer question. hasInvalidAnswerOrder also clears
 * attemptedAnswer on the answers it visits.
 */
package com.talsatro.base.api.models.training

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TrainingModule(
    val id: Long,
    @Json(name = "date")
    val moduleDate: String?,
    @Json(name = "training_category")
    val trainingCategory: TrainingModuleCategory,
    @Json(name = "title")
    val moduleTitle: String,
    @Json(name = "description")
    val moduleDescription: String,
    @Json(name = "image_content")
    val imageContentUrl: String?,
    @Json(name = "is_training_test")
    val isTrainingTest: Boolean,
    @Json(name = "text_content")
    val textContent: String,
    @Json(name = "order")
    val moduleOrder: Int?,
    @Json(name = "training_media")
    val trainingMedia: TrainingMedia?,
    @Json(name = "multiple_choice_questions")
    val multipleChoiceQuestions: List<MultipleChoiceQuestion>,
    @Json(name = "true_false_questions")
    val trueFalseQuestions: List<TrueFalseQuestion>,
    @Json(name = "questions_required_correct_count")
    val requiredCorrectCount: Int? = 0,
    var vimeoLink: String? = null,
    // completion status (false = not completed, true = completed)
    var completed: Boolean = false
) {
    /**
     * Computed again on every access, so each read builds a new list. Multiple-choice questions
     * come first in source order, then the true/false questions.
     */
    val questions: List<MultipleChoiceQuestion>
        get() {
            val questions = mutableListOf<MultipleChoiceQuestion>()

            // each question is copied along with its answers; questions flagged with an
            // invalid answer order get their answers remapped to their indexes
            val questionList = multipleChoiceQuestions
                .map { question ->
                val questionObject = question.copy(answers = question.answers.map { it.copy() })
                // The check runs on questionObject, whose answers come from it.copy(). For
                // example, orders [1, 1, 2] hold a duplicate and become [0, 1, 2], while [2, 0, 1]
                // has no duplicate and is kept unchanged.
                if (questionObject.hasInvalidAnswerOrder) questionObject.mapIndexesToAnswerOrder() else questionObject
            }

            questions.addAll(questionList)
            // true/false questions are added as two-answer multiple choice questions
            questions.addAll(trueFalseQuestions
                .map {
                // "True" always gets order 0 and "False" order 1. The third argument marks "True"
                // correct when statementIsTrue holds and "False" correct otherwise.
                MultipleChoiceQuestion(
                    id = it.id,
                    questionOrder = it.questionOrder,
                    questionText = it.questionText,
                    explanation = it.explanation,
                    answers = listOf(
                        MultipleChoiceAnswer("True", 0, it.statementIsTrue),
                        MultipleChoiceAnswer("False", 1, !it.statementIsTrue),
                    ),
                    false,
                )
            })

            return questions
        }
}

/**
 * Only trainingMedia is checked; vimeoLink plays no part here.
 */
val SessionAndTrainingModule.hasNoVideo: Boolean
    get() = trainingModule.trainingMedia == null

val MultipleChoiceQuestion.hasInvalidAnswerOrder: Boolean
    get() {
        // The set holds Int?, so two answers with a null answerOrder also count as a duplicate.
        val set = mutableSetOf<Int?>()

        answers.forEach {
            // Also clears the attempted flag of every answer visited
            it.attemptedAnswer = false

            if (set.contains(it.answerOrder)) {
                // Returning early leaves attemptedAnswer unchanged on the answers after the first
                // duplicate.
                return true
            } else {
                set.add(it.answerOrder)
            }
        }

        // An empty answer list reaches this line and reports a valid order.
        return false
    }

/** Renumbers each answer's answerOrder to its index in the answer list. */
fun MultipleChoiceQuestion.mapIndexesToAnswerOrder(): MultipleChoiceQuestion {
    // The list order is kept, so answers with orders [3, 3, 5] get [0, 1, 2].
    return copy(
        answers = answers.mapIndexed { index, answer ->
            answer.copy(
                answerOrder = index
            )
        }
    )
}
