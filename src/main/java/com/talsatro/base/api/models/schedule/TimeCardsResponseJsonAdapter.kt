/*
 * Moshi adapter for TimeCardsResponse that hands the results array to a list adapter for
 * TimeCardEvent and skips unknown keys. It fails if results is missing or null.
 */
package com.talsatro.base.api.models.schedule

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class TimeCardsResponseJsonAdapter(moshi: Moshi) :
  JsonAdapter<TimeCardsResponse>() {

  private val options: JsonReader.Options = JsonReader.Options.of("results")

  /**
   * Built as a MutableList type so that Moshi's collection adapter handles it, with each element
   * going through the TimeCardEvent adapter.
   */
  private val listOfTimeCardEventAdapter: JsonAdapter<List<TimeCardEvent>> =
    moshi.adapter(
      Types.newParameterizedType(MutableList::class.java, TimeCardEvent::class.java),
      emptySet(), "results")

  override fun fromJson(reader: JsonReader): TimeCardsResponse {
    var results: List<TimeCardEvent>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A results key holding null fails here; an object without results fails after the loop,
        // at the missing-property check.
        0 -> results = listOfTimeCardEventAdapter.fromJson(reader) ?: throw Util.unexpectedNull("results",
          "results", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return TimeCardsResponse(
      results = results ?: throw Util.missingProperty("results", "results", reader)
    )
  }

  /**
   * Writes only the results key, and refuses null input.
   */
  override fun toJson(writer: JsonWriter, value_: TimeCardsResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("results")
    listOfTimeCardEventAdapter.toJson(writer, value_.results)
    writer.endObject()
  }

  override fun toString(): String = buildString(39) {
    append("GeneratedJsonAdapter(").append("TimeCardsResponse").append(')')
  }
}
