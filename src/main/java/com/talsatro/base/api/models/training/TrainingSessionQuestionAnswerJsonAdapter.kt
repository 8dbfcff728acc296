/*
 * Converts TrainingSessionQuestionAnswer objects to and from JSON objects for Moshi, mapping
 * snake_case keys such as training_session and correct onto the model's property names. fromJson
 * reads each key into a nullable local and checks the required ones only once the object is
 * closed. toJson writes all six keys in a fixed order. Apart from the delegate adapters fetched
 * from Moshi at construction, the adapter keeps no state between calls.
 */
package com.talsatro.base.api.models.training

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class TrainingSessionQuestionAnswerJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TrainingSessionQuestionAnswer>() {
  /**
   * The branch numbers in fromJson are positions in this list, because selectName returns the
   * index of the matched key, or -1 when the key is not listed.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "training_session",
      "multiple_choice_question", "true_false_question", "answer_text", "correct")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "id")

  /**
   * Both question id fields share this adapter, so either one may be JSON null or absent and end
   * up null.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "multipleChoiceQuestionId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "answerText")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isCorrect")

  override fun fromJson(reader: JsonReader): TrainingSessionQuestionAnswer {
    var id: Long? = null
    var trainingSessionId: Long? = null
    var multipleChoiceQuestionId: Long? = null
    var trueFalseQuestionId: Long? = null
    var answerText: String? = null
    var isCorrect: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, so the last one wins; for example, id 3
      // followed by id 7 yields id 7.
      when (reader.selectName(options)) {
        0 -> id = longAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("id", "id", reader)

        1 -> trainingSessionId = longAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("trainingSessionId", "training_session", reader)

        2 -> multipleChoiceQuestionId = nullableLongAdapter.fromJson(reader)
        3 -> trueFalseQuestionId = nullableLongAdapter.fromJson(reader)
        4 -> answerText = nullableStringAdapter.fromJson(reader)
        5 -> isCorrect = booleanAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("isCorrect", "correct", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // selectName does not consume an unmatched name, so the name and then its value are both
          // skipped to keep the loop on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absent required keys throw here, after the object closes, while an explicit null throws
    // earlier in the loop; for example, {"id":1,"training_session":2} fails on the missing correct
    // key.
    return TrainingSessionQuestionAnswer(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        trainingSessionId = trainingSessionId ?: throw Util.missingProperty("trainingSessionId",
            "training_session", reader),
        multipleChoiceQuestionId = multipleChoiceQuestionId,
        trueFalseQuestionId = trueFalseQuestionId,
        answerText = answerText,
        isCorrect = isCorrect ?: throw Util.missingProperty("isCorrect", "correct", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: TrainingSessionQuestionAnswer?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value.id)
    writer.name("training_session")
    longAdapter.toJson(writer, value.trainingSessionId)
    writer.name("multiple_choice_question")
    nullableLongAdapter.toJson(writer, value.multipleChoiceQuestionId)
    writer.name("true_false_question")
    nullableLongAdapter.toJson(writer, value.trueFalseQuestionId)
    writer.name("answer_text")
    nullableStringAdapter.toJson(writer, value.answerText)
    writer.name("correct")
    booleanAdapter.toJson(writer, value.isCorrect)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(TrainingSessionQuestionAnswer)"
}
