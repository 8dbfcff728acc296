/*
 * Converts AlriLioDecimalStat to and from JSON with Moshi, handing each field to an adapter
 * obtained from the Moshi instance. Reading matches keys against a fixed option table and builds
 * the object only after the whole JSON object has been consumed. Writing emits all five keys in
 * one fixed order.
 */
package com.talsatro.base.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

public class AlriLioDecimalStatJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AlriLioDecimalStat>() {
  /**
   * The position of each key here is the index that selectName returns, so the when branches 0 to
   * 4 depend on this order; route_day and stat_type are JSON keys, not property names.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "route_day", "source",
      "stat_type", "value")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "source")

  private val alriLioDecimalStatTypeAdapter: JsonAdapter<AlriLioDecimalStatType> =
      moshi.adapter(AlriLioDecimalStatType::class.java, emptySet(), "type")

  private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java, emptySet(),
      "value")

  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("AlriLioDecimalStat").append(')')
  }

  public override fun fromJson(reader: JsonReader): AlriLioDecimalStat {
    // Nullable holders distinguish a key not seen yet from one that has a value; a repeated key
    // overwrites the earlier value.
    var id1: Long? = null
    var alriLioId1: Long? = null
    var source1: Int? = null
    var type1: AlriLioDecimalStatType? = null
    var `value_1`: Float? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // An explicit JSON null throws at once, naming both the property and the JSON key.
            id1 = longAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
        }
        1 -> {
            alriLioId1 = longAdapter.fromJson(reader) ?: throw unexpectedNull("alriLioId",
                "route_day", reader)
        }
        2 -> {
            source1 = intAdapter.fromJson(reader) ?: throw unexpectedNull("source", "source",
                reader)
        }
        3 -> {
            type1 = alriLioDecimalStatTypeAdapter.fromJson(reader) ?: throw
                unexpectedNull("type", "stat_type", reader)
        }
        4 -> {
            `value_1` = floatAdapter.fromJson(reader) ?: throw unexpectedNull("value__", "value",
                reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared throws here, so all five fields are required; for example, an
    // object without stat_type fails, naming type and stat_type.
    return AlriLioDecimalStat(
        id = id1 ?: throw missingProperty("id", "id", reader),
        alriLioId = alriLioId1 ?: throw missingProperty("alriLioId", "route_day", reader),
        source = source1 ?: throw missingProperty("source", "source", reader),
        type = type1 ?: throw missingProperty("type", "stat_type", reader),
        `value` = `value_1` ?: throw missingProperty("value__", "value", reader)
    )
  }

  /**
   * A null value is rejected before anything is written; writing null needs the nullSafe wrapper.
   */
  public override fun toJson(writer: JsonWriter, value_: AlriLioDecimalStat?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value_.id)
    writer.name("route_day")
    longAdapter.toJson(writer, value_.alriLioId)
    writer.name("source")
    intAdapter.toJson(writer, value_.source)
    writer.name("stat_type")
    alriLioDecimalStatTypeAdapter.toJson(writer, value_.type)
    writer.name("value")
    floatAdapter.toJson(writer, value_.`value`)
    writer.endObject()
  }
}
