/*
 * Converts JSON to and from TimeOffRequest for its eleven keys. fromJson reads keys in any order
 * into locals. It throws when id, driver or status is null or absent, and lets the other fields be
 * null. entries is not a constructor parameter, so it is assigned on the built object afterwards.
 * toJson writes every key, entries included, in a fixed order.
 */
package com.talsatro.base.api.models.schedule

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.time.OffsetDateTime

class TimeOffRequestJsonAdapter(moshi: Moshi) : JsonAdapter<TimeOffRequest>() {
  /**
   * Indices 0 to 10 follow this order and match the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "created", "modified",
      "driver", "modified_by", "resolved", "resolved_by", "driver_note", "manager_note", "status",
      "entries")

  /**
   * Serves both id and driver; explicit null for either is an error.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

  /**
   * Serves created, modified and resolved.
   */
  private val nullableOffsetDateTimeAdapter: JsonAdapter<OffsetDateTime?> =
      moshi.adapter(OffsetDateTime::class.java, emptySet(), "created")

  /**
   * javaObjectType asks for a boxed Long, so modified_by and resolved_by may be null.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> =
      moshi.adapter(Long::class.javaObjectType, emptySet(), "modifiedBy")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "driverNote")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "status")

  /**
   * Reads and writes a List<TimeCardEvent>, delegating each element to the adapter Moshi provides
   * for TimeCardEvent.
   */
  private val nullableListOfTimeCardEventAdapter: JsonAdapter<List<TimeCardEvent>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, TimeCardEvent::class.java),
      emptySet(), "entries")

  override fun fromJson(reader: JsonReader): TimeOffRequest {
    var result0: Long? = null
    var result1: OffsetDateTime? = null
    var result2: OffsetDateTime? = null
    var result3: Long? = null
    var result4: Long? = null
    var result5: OffsetDateTime? = null
    var result6: Long? = null
    var result7: String? = null
    var result8: String? = null
    var result9: Int? = null
    var result10: List<TimeCardEvent>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> result0 = this.longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
            reader)
        // Nullable fields accept explicit null and stay null when the key is absent.
        1 -> result1 = this.nullableOffsetDateTimeAdapter.fromJson(reader)
        2 -> result2 = this.nullableOffsetDateTimeAdapter.fromJson(reader)
        3 -> result3 = this.longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("driver",
            "driver", reader)
        4 -> result4 = this.nullableLongAdapter.fromJson(reader)
        5 -> result5 = this.nullableOffsetDateTimeAdapter.fromJson(reader)
        6 -> result6 = this.nullableLongAdapter.fromJson(reader)
        7 -> result7 = this.nullableStringAdapter.fromJson(reader)
        8 -> result8 = this.nullableStringAdapter.fromJson(reader)
        // status is stored as the raw Int; TimeOffRequest maps it to an enum.
        9 -> result9 = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
            "status", reader)
        // Held aside because the constructor has no entries parameter.
        10 -> result10 = this.nullableListOfTimeCardEventAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required fields are checked only after the whole object is consumed, so every key has had
    // its chance to appear.
    val localresult0: Long = result0 ?: throw Util.missingProperty("id", "id", reader)
    val localresult3: Long = result3 ?: throw Util.missingProperty("driver", "driver", reader)
    val localresult9: Int = result9 ?: throw Util.missingProperty("status", "status", reader)
    return TimeOffRequest(
      localresult0,
      result1,
      result2,
      localresult3,
      result4,
      result5,
      result6,
      result7,
      result8,
      localresult9
      ).apply {
        // Assigned only when non-null, so absent or null entries leave the property at its initial
        // null and start and end then return null.
        val tmpentries: List<TimeCardEvent>? = result10
        if (tmpentries != null) {
          this.entries = tmpentries
        }
    }
  }

  override fun toJson(writer: JsonWriter, value_: TimeOffRequest?) {
    // Null is rejected rather than written; wrap with nullSafe() for nullable values.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    this.longAdapter.toJson(writer, value_.id)
    writer.name("created")
    this.nullableOffsetDateTimeAdapter.toJson(writer, value_.created)
    writer.name("modified")
    this.nullableOffsetDateTimeAdapter.toJson(writer, value_.modified)
    writer.name("driver")
    this.longAdapter.toJson(writer, value_.driver)
    writer.name("modified_by")
    this.nullableLongAdapter.toJson(writer, value_.modifiedBy)
    writer.name("resolved")
    this.nullableOffsetDateTimeAdapter.toJson(writer, value_.resolved)
    writer.name("resolved_by")
    this.nullableLongAdapter.toJson(writer, value_.resolvedBy)
    writer.name("driver_note")
    this.nullableStringAdapter.toJson(writer, value_.driverNote)
    writer.name("manager_note")
    this.nullableStringAdapter.toJson(writer, value_.managerNote)
    writer.name("status")
    this.intAdapter.toJson(writer, value_.status)
    writer.name("entries")
    this.nullableListOfTimeCardEventAdapter.toJson(writer, value_.entries)
    writer.endObject()
  }

  /**
   * 36 is the exact length: 21 for the prefix, 14 for TimeOffRequest, 1 for the parenthesis.
   */
  override fun toString(): String = buildString(36) {
    append("GeneratedJsonAdapter(").append("TimeOffRequest").append(')') }
}
