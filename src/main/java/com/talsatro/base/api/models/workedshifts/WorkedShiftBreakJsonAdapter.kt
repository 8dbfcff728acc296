/*
 * Converts worked shift breaks between JSON objects and WorkedShiftBreak values, using one Long
 * adapter for both identifiers and one OffsetDateTime adapter for both timestamps. fromJson
 * collects each known key into a local and builds the value only after the object closes, while
 * toJson writes all four keys in a fixed order. Every field is required, so a null or absent value
 * fails the read.
 */
package com.talsatro.base.api.models.workedshifts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.OffsetDateTime

class WorkedShiftBreakJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WorkedShiftBreak>() {
  /**
   * Key order fixes the indices selectName returns: id is 0, worked_shift 1, start 2, end 3, and
   * any key outside this list yields -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "worked_shift", "start",
      "end")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

  private val offsetDateTimeAdapter: JsonAdapter<OffsetDateTime> =
      moshi.adapter(OffsetDateTime::class.java, emptySet(), "start")

  /**
   * Capacity 38 equals the exact length of the label, so the builder never grows.
   */
  override fun toString(): String = buildString(38) {
    append("GeneratedJsonAdapter(").append("WorkedShiftBreak").append(')')
  }

  override fun fromJson(reader: JsonReader): WorkedShiftBreak {
    var id: Long? = null
    var workedShiftId: Long? = null
    var start: OffsetDateTime? = null
    var end: OffsetDateTime? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // If a key repeats, the later value overwrites the earlier one.
      when (reader.selectName(options)) {
        0 -> {
          id = longAdapter.fromJson(reader)
          if (id == null) {
            // A key present with a JSON null fails here, naming both the property and the JSON
            // key; an absent key is caught after the loop instead.
            throw Util.unexpectedNull("id", "id", reader)
          }
        }
        1 -> {
          workedShiftId = longAdapter.fromJson(reader)
          if (workedShiftId == null) {
            throw Util.unexpectedNull("workedShiftId", "worked_shift", reader)
          }
        }
        2 -> {
          start = offsetDateTimeAdapter.fromJson(reader)
          if (start == null) {
            throw Util.unexpectedNull("start", "start", reader)
          }
        }
        3 -> {
          end = offsetDateTimeAdapter.fromJson(reader)
          if (end == null) {
            throw Util.unexpectedNull("end", "end", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // These checks run after endObject, so a missing key is reported only once the whole object
    // has been consumed.
    if (id == null) {
      throw Util.missingProperty("id", "id", reader)
    }
    if (workedShiftId == null) {
      throw Util.missingProperty("workedShiftId", "worked_shift", reader)
    }
    if (start == null) {
      throw Util.missingProperty("start", "start", reader)
    }
    if (end == null) {
      throw Util.missingProperty("end", "end", reader)
    }
    return WorkedShiftBreak(
        id = id,
        workedShiftId = workedShiftId,
        start = start,
        end = end
    )
  }

  override fun toJson(writer: JsonWriter, value: WorkedShiftBreak?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value.id)
    writer.name("worked_shift")
    longAdapter.toJson(writer, value.workedShiftId)
    writer.name("start")
    offsetDateTimeAdapter.toJson(writer, value.start)
    writer.name("end")
    offsetDateTimeAdapter.toJson(writer, value.end)
    writer.endObject()
  }
}
