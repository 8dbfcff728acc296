/*
 * Converts BreakSubmit to and from JSON, mapping the Kotlin names driverId and stop onto the keys
 * driver and end. fromJson collects each field into a nullable local as names arrive in any order,
 * then builds the object once the JSON object is closed. toJson writes the four keys in a fixed
 * order.
 */
package com.talsatro.base.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.time.OffsetDateTime

public class BreakSubmitJsonAdapter(moshi: Moshi) : JsonAdapter<BreakSubmit>() {
  /**
   * Positions 0 to 3 here match the when branches in fromJson, so reordering these names means
   * reordering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("driver", "entry_type", "start",
      "end")

  /**
   * One string adapter serves both driverId and entryType, and one OffsetDateTime adapter serves
   * both start and stop.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "driverId")

  private val offsetDateTimeAdapter: JsonAdapter<OffsetDateTime> =
      moshi.adapter(OffsetDateTime::class.java, emptySet(), "start")

  public override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("BreakSubmit").append(')') }

  public override fun fromJson(reader: JsonReader): BreakSubmit {
    var driverId: String? = null
    var entryType: String? = null
    var start: OffsetDateTime? = null
    var stop: OffsetDateTime? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> driverId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("driverId",
            "driver", reader)
        1 -> entryType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("entryType",
            "entry_type", reader)
        2 -> start = offsetDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("start",
            "start", reader)
        // Error messages name both the Kotlin property and the JSON key, such as stop and end, so
        // the rename shows up in failures.
        3 -> stop = offsetDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("stop",
            "end", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys surface here only after endObject, checked in declaration order, so a missing
    // driver is reported before a missing end.
    return BreakSubmit(
        driverId = driverId ?: throw Util.missingProperty("driverId", "driver", reader),
        entryType = entryType ?: throw Util.missingProperty("entryType", "entry_type", reader),
        start = start ?: throw Util.missingProperty("start", "start", reader),
        stop = stop ?: throw Util.missingProperty("stop", "end", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: BreakSubmit?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("driver")
    stringAdapter.toJson(writer, value_.driverId)
    writer.name("entry_type")
    stringAdapter.toJson(writer, value_.entryType)
    writer.name("start")
    offsetDateTimeAdapter.toJson(writer, value_.start)
    writer.name("end")
    offsetDateTimeAdapter.toJson(writer, value_.stop)
    writer.endObject()
  }
}
