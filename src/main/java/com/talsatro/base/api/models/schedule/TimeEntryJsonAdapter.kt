/*
 * Converts a JSON object with driver, start, end and entry_type keys to and from TimeEntry.
 * fromJson gathers each value into a local and rejects explicit nulls. It builds the result with
 * the primary constructor when entry_type was read. Otherwise it uses Kotlin's synthetic defaults
 * constructor, which it finds by reflection and caches in constructorRef. toJson writes the four
 * keys in a fixed order.
 */
package com.talsatro.base.api.models.schedule

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.OffsetDateTime

class TimeEntryJsonAdapter(moshi: Moshi) : JsonAdapter<TimeEntry>() {
  /**
   * Names are matched in this order, so selectName returns 0 for driver up to 3 for entry_type,
   * and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("driver", "start", "end",
      "entry_type")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "driver")

  private val offsetDateTimeAdapter: JsonAdapter<OffsetDateTime> = moshi.adapter(OffsetDateTime::class.java,
      emptySet(), "start")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "entryType")

  @Volatile
  private var constructorRef: Constructor<TimeEntry>? = null

  override fun fromJson(reader: JsonReader): TimeEntry {
    var result0: Long? = null
    var result1: OffsetDateTime? = null
    var result2: OffsetDateTime? = null
    var result3: String? = null
    // Bit n set means constructor parameter n takes its default; all bits start set and only bit 3
    // (entryType) is ever cleared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> result0 = this.longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("driver",
            "driver", reader)
        1 -> result1 = this.offsetDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("start", "start",
            reader)
        2 -> result2 = this.offsetDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("end", "end",
            reader)
        3 -> {
          result3 = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("entryType",
              "entry_type", reader)
          // entryType was given, so its default value is not needed
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: -1 with bit 3 cleared is 0xfffffff7 (-9), meaning entry_type was read, so result3
    // is non-null and the plain constructor suffices.
    if (mask0 == 0xfffffff7.toInt()) {
      @Suppress("UNCHECKED_CAST")
      return TimeEntry(
        result0 ?: throw Util.missingProperty("driver", "driver", reader),
        result1 ?: throw Util.missingProperty("start", "start", reader),
        result2 ?: throw Util.missingProperty("end", "end", reader),
        result3 as kotlin.String
        )
    } else {
      // The trailing Int is the defaults mask, and the marker parameter only tells this synthetic
      // signature apart; null is passed for it below.
      val localConstructor: Constructor<TimeEntry> = this.constructorRef ?:
          TimeEntry::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
          OffsetDateTime::class.java, OffsetDateTime::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      // result3 may be null here; with bit 3 still set the constructor ignores it and uses
      // entryType's default.
      return localConstructor.newInstance(
        result0 ?: throw Util.missingProperty("driver", "driver", reader),
        result1 ?: throw Util.missingProperty("start", "start", reader),
        result2 ?: throw Util.missingProperty("end", "end", reader),
        result3,
        mask0,
        null
        )
    }
  }

  override fun toJson(writer: JsonWriter, value_: TimeEntry?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("driver")
    this.longAdapter.toJson(writer, value_.driver)
    writer.name("start")
    this.offsetDateTimeAdapter.toJson(writer, value_.start)
    writer.name("end")
    this.offsetDateTimeAdapter.toJson(writer, value_.end)
    writer.name("entry_type")
    this.stringAdapter.toJson(writer, value_.entryType)
    writer.endObject()
  }

  /**
   * Capacity 31 is the exact length: 21 for the prefix, 9 for TimeEntry, 1 for the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(31) {
    append("GeneratedJsonAdapter(").append("TimeEntry").append(')') }
}
