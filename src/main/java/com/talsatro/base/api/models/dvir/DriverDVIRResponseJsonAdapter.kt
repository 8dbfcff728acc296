/*
 * Reads and writes DriverDVIRResponse with Moshi, and both "count" and "results" are required.
 * Each element of results is parsed by the adapter Moshi returns for DriverDVIR, and nothing here
 * catches its exceptions, so one bad element fails the whole response.
 */
package com.talsatro.base.api.models.dvir

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class DriverDVIRResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DriverDVIRResponse>() {
  /**
   * Index 0 is count and index 1 is results, matching the when-branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("count", "results")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "count")

  private val listOfDriverDVIRAdapter: JsonAdapter<List<DriverDVIR>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, DriverDVIR::class.java), emptySet(), "results")

  override fun fromJson(reader: JsonReader): DriverDVIRResponse {
    var count: Int? = null
    var results: List<DriverDVIR>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name; skip it and its value.
          reader.skipName()
          reader.skipValue()
        }
        // A null count or results is rejected rather than defaulted, so an empty page has to
        // arrive as an empty array, not null.
        0 -> count = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("count", "count", reader)
        1 -> results = listOfDriverDVIRAdapter.fromJson(reader) ?: throw Util.unexpectedNull("results",
            "results", reader)
      }
    }
    reader.endObject()
    // If either name is absent, the missingProperty exception fires here, after unknown names have
    // been skipped.
    return DriverDVIRResponse(
        count = count ?: throw Util.missingProperty("count", "count", reader),
        results = results ?: throw Util.missingProperty("results", "results", reader)
        )
  }

  override fun toJson(writer: JsonWriter, value_: DriverDVIRResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("count")
    intAdapter.toJson(writer, value_.count)
    writer.name("results")
    // count is written as stored, without being checked against results.size.
    listOfDriverDVIRAdapter.toJson(writer, value_.results)
    writer.endObject()
  }

  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("DriverDVIRResponse").append(')') }
}
