/*
 * Converts ScheduleShiftsResponse to and from JSON with Moshi, handing the results array to a list
 * adapter and both the previous and next strings to one shared nullable string adapter. Reading
 * records which optional keys appeared in a bit mask. When both appeared, the public constructor
 * is called; otherwise a cached synthetic constructor receives the mask so the class's own
 * defaults fill the gaps. Writing always emits all three keys.
 */
package com.talsatro.base.api.models.schedule

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ScheduleShiftsResponseJsonAdapter(moshi: Moshi) :
  JsonAdapter<ScheduleShiftsResponse>() {

  private val options: JsonReader.Options = JsonReader.Options.of("results", "previous", "next")

  private val listOfScheduleShiftAdapter: JsonAdapter<List<ScheduleShift>> =
    moshi.adapter(
      Types.newParameterizedType(MutableList::class.java, ScheduleShift::class.java),
      emptySet(), "results")

  private val nullableStringAdapter: JsonAdapter<String?> =
    moshi.adapter(String::class.java, emptySet(), "previous")

  // Cached synthetic constructor that fills in defaults for fields missing from the JSON
  @Volatile
  private var constructorRef: Constructor<ScheduleShiftsResponse>? = null

  override fun fromJson(reader: JsonReader): ScheduleShiftsResponse {
    var results: List<ScheduleShift>? = null
    var previous: String? = null
    var next: String? = null
    // A bit is cleared for every defaulted field present in the JSON
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> results = listOfScheduleShiftAdapter.fromJson(reader) ?: throw Util.unexpectedNull("results",
          "results", reader)
        1 -> {
          previous = nullableStringAdapter.fromJson(reader)
          // Bit 1 stands for previous and bit 2 for next; results has no default, so bit 0 is
          // never cleared.
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          next = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -7 is -1 with bits 1 and 2 cleared, meaning both previous and next were present, so no
    // defaults are needed.
    if (mask0 == -7) {
      return ScheduleShiftsResponse(
        results = results ?: throw Util.missingProperty("results", "results", reader),
        previous = previous,
        next = next
      )
    }
    // Looked up by reflection the first time it is needed and then stored, so later reads reuse
    // it.
    val localConstructor: Constructor<ScheduleShiftsResponse> = this.constructorRef
      ?: ScheduleShiftsResponse::class.java.getDeclaredConstructor(MutableList::class.java, String::class.java,
        String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        .also { this.constructorRef = it }
    // Set bits in the mask tell the constructor which parameters take their defaults; if only
    // previous appeared, mask0 is -3 and next is defaulted. The trailing null fills the marker
    // slot.
    return localConstructor.newInstance(
      results ?: throw Util.missingProperty("results", "results", reader),
      previous,
      next,
      mask0,
      null
    )
  }

  override fun toJson(writer: JsonWriter, value_: ScheduleShiftsResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("results")
    listOfScheduleShiftAdapter.toJson(writer, value_.results)
    writer.name("previous")
    nullableStringAdapter.toJson(writer, value_.previous)
    writer.name("next")
    nullableStringAdapter.toJson(writer, value_.next)
    writer.endObject()
  }

  override fun toString(): String = buildString(44) {
    append("GeneratedJsonAdapter(").append("ScheduleShiftsResponse").append(')')
  }
}
