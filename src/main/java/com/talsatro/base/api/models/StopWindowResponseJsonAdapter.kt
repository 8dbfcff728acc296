/*
 * Converts a StopWindowResponse to and from a JSON object whose only known key is results, and
 * skips any other key when reading. Each list element is handled by the StopWindow adapter that
 * Moshi supplies for the parameterized List type.
 */
package com.talsatro.base.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class StopWindowResponseJsonAdapter(moshi: Moshi) : JsonAdapter<StopWindowResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("results")

  private val listOfStopWindowAdapter: JsonAdapter<List<StopWindow>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, StopWindow::class.java), emptySet(), "results")

  public override fun toString(): String = buildString(40) { append("GeneratedJsonAdapter(").append("StopWindowResponse").append(')') }

  public override fun fromJson(reader: JsonReader): StopWindowResponse {
    var results: List<StopWindow>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A null results value throws, and if the key repeats, the last value read wins.
          results = this.listOfStopWindowAdapter.fromJson(reader) ?: throw Util.unexpectedNull("results",
              "results", reader)
        }
      }
    }
    reader.endObject()
    // An absent results key throws missingProperty, so an empty object is rejected, while an empty
    // array is accepted.
    return StopWindowResponse(
        results = results ?: throw Util.missingProperty("results", "results", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, `value_`: StopWindowResponse?) {
    if (`value_` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("results")
    this.listOfStopWindowAdapter.toJson(writer, `value_`.results)
    writer.endObject()
  }
}
