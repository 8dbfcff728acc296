/*
 * Converts TrueFalseQuestion objects to and from JSON, mapping the keys order, question and answer
 * onto questionOrder, questionText and statementIsTrue. fromJson collects each known key into a
 * nullable local and skips unknown keys. After the closing brace it requires id, order and answer,
 * and it leaves question and explanation null when they are absent. toJson writes all five keys in
 * the order of the options list.
 */
package com.talsatro.base.api.models.training

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class TrueFalseQuestionJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TrueFalseQuestion>() {
  /**
   * Each name's position here is the branch number it takes in fromJson, so reordering the list
   * would send values into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "order", "question",
      "explanation", "answer")

  /**
   * This adapter reads and writes both id and order.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "questionText")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "statementIsTrue")

  override fun fromJson(reader: JsonReader): TrueFalseQuestion {
    var id: Int? = null
    var questionOrder: Int? = null
    var statementIsTrue: Boolean? = null
    var questionText: String? = null
    var explanation: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> questionOrder = intAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("questionOrder", "order", reader)

        2 -> questionText = nullableStringAdapter.fromJson(reader)
        3 -> explanation = nullableStringAdapter.fromJson(reader)
        // The answer key must be a JSON boolean; for example, "answer": false gives
        // statementIsTrue = false, while "answer": null throws.
        4 -> statementIsTrue = booleanAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("statementIsTrue", "answer", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"id":4,"order":1,"answer":true} builds a question whose questionText and
    // explanation are null.
    return TrueFalseQuestion(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        questionOrder = questionOrder ?: throw Util.missingProperty("questionOrder", "order", reader),
        statementIsTrue = statementIsTrue ?: throw Util.missingProperty("statementIsTrue", "answer",
            reader),
        questionText = questionText,
        explanation = explanation
    )
  }

  override fun toJson(writer: JsonWriter, value: TrueFalseQuestion?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value.id)
    writer.name("order")
    intAdapter.toJson(writer, value.questionOrder)
    writer.name("question")
    nullableStringAdapter.toJson(writer, value.questionText)
    writer.name("explanation")
    nullableStringAdapter.toJson(writer, value.explanation)
    writer.name("answer")
    booleanAdapter.toJson(writer, value.statementIsTrue)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(TrueFalseQuestion)"
}
