/*
 * Moshi adapter that reads and writes PointLocation as a JSON object with optional type and
 * coordinates keys. fromJson walks the object once, matches each key against options, hands each
 * value to a nullable sub-adapter and builds the model after endObject. toJson writes both keys in
 * a fixed order.
 */
package com.talsatro.base.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class PointLocationJsonAdapter(moshi: Moshi) : JsonAdapter<PointLocation>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type", "coordinates")

  private val nullableStringAdapter: JsonAdapter<String?> =
    moshi.adapter(String::class.java, emptySet(), "type")

  private val nullableListOfDoubleAdapter: JsonAdapter<List<Double>?> =
    moshi.adapter(Types.newParameterizedType(List::class.java, Double::class.javaObjectType), emptySet(), "coordinates")

  override fun toString(): String = buildString(35) {
    append("GeneratedJsonAdapter(").append("PointLocation").append(')')
  }

  override fun fromJson(reader: JsonReader): PointLocation {
    var type: String? = null
    var coordinates: List<Double>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 for any other key. The name and value
      // of such a key are skipped, so unknown fields are ignored.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // A repeated key overwrites the earlier value, and a key that never appears leaves its
        // field null.
        0 -> type = nullableStringAdapter.fromJson(reader)
        1 -> coordinates = nullableListOfDoubleAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return PointLocation(
      type = type,
      coordinates = coordinates
    )
  }

  override fun toJson(writer: JsonWriter, value_: PointLocation?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    nullableStringAdapter.toJson(writer, value_.type)
    writer.name("coordinates")
    nullableListOfDoubleAdapter.toJson(writer, value_.coordinates)
    writer.endObject()
  }
}
