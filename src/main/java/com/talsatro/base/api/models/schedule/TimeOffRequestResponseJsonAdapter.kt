/*
 * Converts between a JSON object holding a results array and TimeOffRequestResponse. Each list
 * element goes to the TimeOffRequest adapter that Moshi supplies. Other keys are skipped, and
 * results must be present and non-null or fromJson throws.
 */
package com.talsatro.base.api.models.schedule

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class TimeOffRequestResponseJsonAdapter(moshi: Moshi) : JsonAdapter<TimeOffRequestResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("results")

  private val listOfTimeOffRequestAdapter: JsonAdapter<List<TimeOffRequest>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, TimeOffRequest::class.java),
      emptySet(), "results")

  override fun fromJson(reader: JsonReader): TimeOffRequestResponse {
    var result0: List<TimeOffRequest>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        // Explicit null for results throws here; an empty array gives an empty list.
        0 -> result0 = this.listOfTimeOffRequestAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("results", "results", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An absent results key is only detected after endObject, then raised as a missing property.
    return TimeOffRequestResponse(
      result0 ?: throw Util.missingProperty("results", "results", reader)
      )
  }

  override fun toJson(writer: JsonWriter, value_: TimeOffRequestResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("results")
    this.listOfTimeOffRequestAdapter.toJson(writer, value_.results)
    writer.endObject()
  }

  /**
   * 44 is the exact length: 21 for the prefix, 22 for TimeOffRequestResponse, 1 for the
   * parenthesis.
   */
  override fun toString(): String = buildString(44) {
    append("GeneratedJsonAdapter(").append("TimeOffRequestResponse").append(')') }
}
