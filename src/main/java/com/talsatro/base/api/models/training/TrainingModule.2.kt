/*
 * Describes one training module as both a Room row in the TrainingModules table and a Moshi JSON
 * model, mapping the API's snake_case keys onto their own column names. Extension members on
 * questions and session pairs tell whether a module lacks media, look for repeated answer order
 * values, and rewrite those orders from list positions so that the check then passes.
 */
package com.talsatro.base.api.models.training

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

// TODO
//  MAKE MODEL IMMUTABLE
@Entity(tableName = "TrainingModules")
@JsonClass(generateAdapter = true)
data class TrainingModule(
    @PrimaryKey
    @Json(name = "id")
    val id: Long,

    @Json(name = "date")
    @ColumnInfo(name = "moduleDate")
    val moduleDate: String? = null,

    @Json(name = "training_category")
    @ColumnInfo(name = "trainingCategory")
    val trainingCategory: TrainingModuleCategory,

    @Json(name = "title")
    @ColumnInfo(name = "moduleTitle")
    val moduleTitle: String,

    @Json(name = "description")
    @ColumnInfo(name = "moduleDescription")
    val moduleDescription: String,

    @Json(name = "image_content")
    @ColumnInfo(name = "imageContentUrl")
    val imageContentUrl: String? = null,

    @Json(name = "is_training_test")
    @ColumnInfo(name = "isTrainingTest")
    val isTrainingTest: Boolean,

    @Json(name = "text_content")
    @ColumnInfo(name = "textContent")
    val textContent: String,

    @Json(name = "order")
    @ColumnInfo(name = "moduleOrder")
    val moduleOrder: Int? = null,

    @Json(name = "training_media")
    @ColumnInfo(name = "trainingMedia")
    val trainingMedia: TrainingMedia? = null,

    // Is in API testOptions, but delivered over wire as an array of questions
    @Json(name = "multiple_choice_questions")
    @ColumnInfo(name = "multipleChoiceQuestions")
    val multipleChoiceQuestions: List<MultipleChoiceQuestion>,

    @Json(name = "true_false_questions")
    @ColumnInfo(name = "trueFalseQuestions")
    val trueFalseQuestions: List<TrueFalseQuestion>,

    @Json(name = "questions_required_correct_count")
    @ColumnInfo(name = "requiredCorrectCount")
    val requiredCorrectCount: Int? = null,

    @ColumnInfo(name = "vimeoLink", defaultValue = "")
    val vimeoLink: String? = null,

    completed: Boolean = false

) {
    // Seeded from the constructor argument, false by default, and changeable afterwards; the JSON
    // adapter fills it from the "completed" key.
    var completed: Boolean = completed
}

/**
 * Only trainingMedia is checked, so a module that has a vimeoLink but no media still counts as
 * having no video.
 */
val SessionAndTrainingModule.hasNoVideo: Boolean
    get() = trainingModule.trainingMedia == null

val MultipleChoiceQuestion.hasInvalidAnswerOrder: Boolean
    get() {
        // Typed Int? so a null answerOrder counts as a value: two answers with null order are a
        // repeat.
        val set = mutableSetOf<Int?>()

        answers.forEach {
            // Also clears the attempted flag of every answer visited
            it.attemptedAnswer = false

            // Stops at the first repeat, so with orders [0, 1, 1, 2] the last answer is never
            // visited and keeps its attemptedAnswer; an empty list returns false.
            if (set.contains(it.answerOrder)) {
                return true
            } else {
                set.add(it.answerOrder)
            }
        }

        return false
    }

/** Renumbers each answer's answerOrder to its index in the answer list. */
fun MultipleChoiceQuestion.mapIndexesToAnswerOrder(): MultipleChoiceQuestion {
    // Returns a new question and leaves the receiver unchanged; orders [3, 3, null] become [0, 1,
    // 2], after which hasInvalidAnswerOrder is false.
    return copy(
        answers = answers.mapIndexed { index, answer ->
            answer.copy(
                answerOrder = index
            )
        }
    )
}
