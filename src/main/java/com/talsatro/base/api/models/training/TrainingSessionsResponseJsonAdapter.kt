/*
 * Converts TrainingSessionsResponse objects to and from JSON, where count and results are both
 * required keys. The results list is read and written through a Moshi list adapter for
 * TrainingSession, so each element goes through whatever adapter Moshi supplies for that type.
 */
package com.talsatro.base.api.models.training

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util

class TrainingSessionsResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TrainingSessionsResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("count", "results")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "count")

  /**
   * Types.newParameterizedType builds the List<TrainingSession> type, so the list adapter knows
   * its element type instead of seeing a raw List.
   */
  private val listOfTrainingSessionAdapter: JsonAdapter<List<TrainingSession>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, TrainingSession::class.java),
      emptySet(), "results")

  override fun fromJson(reader: JsonReader): TrainingSessionsResponse {
    var count: Int? = null
    var results: List<TrainingSession>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // count and the size of results are read independently, and nothing here checks that they
      // agree.
      when (reader.selectName(options)) {
        0 -> count = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("count", "count", reader)
        1 -> results = listOfTrainingSessionAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("results", "results", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If either key is absent, this throws; an empty results array is accepted and gives an empty
    // list.
    return TrainingSessionsResponse(
        count = count ?: throw Util.missingProperty("count", "count", reader),
        results = results ?: throw Util.missingProperty("results", "results", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: TrainingSessionsResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("count")
    intAdapter.toJson(writer, value.count)
    writer.name("results")
    listOfTrainingSessionAdapter.toJson(writer, value.results)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(TrainingSessionsResponse)"
}
