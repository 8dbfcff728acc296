/*
 * Reads and writes StopOrderRequest as a JSON object whose single key stops holds an array of
 * StopOrder objects.
 */
package com.talsatro.base.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class StopOrderRequestJsonAdapter(moshi: Moshi) : JsonAdapter<StopOrderRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("stops")

  /**
   * The List<StopOrder> type is built with Types.newParameterizedType so Moshi resolves an adapter
   * for the element type rather than for a raw List.
   */
  private val listOfStopOrderAdapter: JsonAdapter<List<StopOrder>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, StopOrder::class.java), emptySet(),
          "stops")

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("StopOrderRequest").append(')') }

  override fun fromJson(reader: JsonReader): StopOrderRequest {
    var stops: List<StopOrder>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Other keys are skipped; a null stops array throws unexpectedNull, and an absent one throws
      // missingProperty after the object closes.
      when (reader.selectName(options)) {
        0 -> stops = listOfStopOrderAdapter.fromJson(reader) ?: throw unexpectedNull("stops",
            "stops", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return StopOrderRequest(
        stops = stops ?: throw missingProperty("stops", "stops", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: StopOrderRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("stops")
    // An empty list writes stops as an empty array.
    listOfStopOrderAdapter.toJson(writer, value_.stops)
    writer.endObject()
  }
}
