/*
 * Reads and writes AvailableRoutesResponse JSON by streaming. fromJson walks the object's names
 * and hands each value to a delegate adapter chosen by the name's index in the options table;
 * toJson writes both fields in a fixed order. The delegate adapters come from the Moshi instance
 * passed in, so the mapping of each AvailableRoute is resolved there.
 */
package com.talsatro.base.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class AvailableRoutesResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<AvailableRoutesResponse>() {
  /**
   * The index order here drives the when branches in fromJson: 0 is count, 1 is results, and an
   * unlisted name yields -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("count", "results")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "count")

  private val listOfAvailableRouteAdapter: JsonAdapter<List<AvailableRoute>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, AvailableRoute::class.java),
      emptySet(), "results")

  public override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("AvailableRoutesResponse").append(')') }

  public override fun fromJson(reader: JsonReader): AvailableRoutesResponse {
    var count: Int? = null
    var results: List<AvailableRoute>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated name overwrites the earlier value, and an explicit JSON null throws instead of
      // being stored.
      when (reader.selectName(options)) {
        0 -> count = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("count", "count",
            reader)
        1 -> results = listOfAvailableRouteAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "results", "results", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absent keys are caught only here, after the whole object is consumed, and count is checked
    // before results.
    return AvailableRoutesResponse(
        count = count ?: throw Util.missingProperty("count", "count", reader),
        results = results ?: throw Util.missingProperty("results", "results", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: AvailableRoutesResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("count")
    intAdapter.toJson(writer, value_.count)
    writer.name("results")
    listOfAvailableRouteAdapter.toJson(writer, value_.results)
    writer.endObject()
  }
}
