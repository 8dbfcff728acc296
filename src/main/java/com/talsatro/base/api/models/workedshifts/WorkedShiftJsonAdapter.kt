/*
 * Converts WorkedShift objects to and from JSON with six keys, four of them required and two (end,
 * start_location) backed by constructor defaults. While reading, mask0 records which of the two
 * optional keys were seen. After the object closes, the adapter calls the plain constructor when
 * both were present, and otherwise calls the default-argument constructor through reflection,
 * passing the mask so absent fields fall back to their defaults. That reflective constructor is
 * looked up once and cached in constructorRef, and toJson always writes all six keys.
 */
package com.talsatro.base.api.models.workedshifts

import com.talsatro.base.api.models.PointLocation
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.OffsetDateTime

class WorkedShiftJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WorkedShift>() {
  /**
   * Index order here must match the when branches in fromJson, where start_location is 5.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "customer", "driver", "start",
      "end", "start_location")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "customer")

  private val offsetDateTimeAdapter: JsonAdapter<OffsetDateTime> =
      moshi.adapter(OffsetDateTime::class.java, emptySet(), "start")

  private val nullableOffsetDateTimeAdapter: JsonAdapter<OffsetDateTime?> =
      moshi.adapter(OffsetDateTime::class.java, emptySet(), "end")

  private val nullablePointLocationAdapter: JsonAdapter<PointLocation?> =
      moshi.adapter(PointLocation::class.java, emptySet(), "startLocation")

  /**
   * Volatile, so a constructor cached by one thread is visible to others; until one is stored,
   * concurrent reads may each look it up.
   */
  @Volatile
  private var constructorRef: Constructor<WorkedShift>? = null

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("WorkedShift").append(')')
  }

  override fun fromJson(reader: JsonReader): WorkedShift {
    var id: Long? = null
    var customer: Int? = null
    var driver: Long? = null
    var start: OffsetDateTime? = null
    var end: OffsetDateTime? = null
    var startLocation: PointLocation? = null
    // Starts with all bits set; bit 4 stands for end and bit 5 for startLocation, and a set bit
    // means that parameter takes its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = longAdapter.fromJson(reader)
          if (id == null) {
            throw Util.unexpectedNull("id", "id", reader)
          }
        }
        1 -> {
          customer = intAdapter.fromJson(reader)
          if (customer == null) {
            throw Util.unexpectedNull("customer", "customer", reader)
          }
        }
        2 -> {
          driver = longAdapter.fromJson(reader)
          if (driver == null) {
            throw Util.unexpectedNull("driver", "driver", reader)
          }
        }
        3 -> {
          start = offsetDateTimeAdapter.fromJson(reader)
          if (start == null) {
            throw Util.unexpectedNull("start", "start", reader)
          }
        }
        4 -> {
          end = nullableOffsetDateTimeAdapter.fromJson(reader)
          // Clears bit 4 even when the JSON value is null, so an explicit null overrides the
          // default instead of falling back to it.
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          startLocation = nullablePointLocationAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffcf is -1 with bits 4 and 5 cleared, which holds only when both end and
    // start_location appeared: -1 & ~0x10 & ~0x20.
    if (mask0 == 0xffffffcf.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      if (id == null) {
        throw Util.missingProperty("id", "id", reader)
      }
      if (customer == null) {
        throw Util.missingProperty("customer", "customer", reader)
      }
      if (driver == null) {
        throw Util.missingProperty("driver", "driver", reader)
      }
      if (start == null) {
        throw Util.missingProperty("start", "start", reader)
      }
      return WorkedShift(
          id = id,
          customer = customer,
          driver = driver,
          start = start,
          end = end,
          startLocation = startLocation
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      var localConstructor: Constructor<WorkedShift>? = this.constructorRef
      if (localConstructor == null) {
        // Parameter types mirror that constructor: the six properties, then the Int mask and the
        // marker type; the trailing null in newInstance fills the marker slot.
        localConstructor = WorkedShift::class.java.getDeclaredConstructor(Long::class.java,
            Int::class.java, Long::class.java, OffsetDateTime::class.java, OffsetDateTime::class.java,
            PointLocation::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = localConstructor
      }
      if (id == null) {
        throw Util.missingProperty("id", "id", reader)
      }
      if (customer == null) {
        throw Util.missingProperty("customer", "customer", reader)
      }
      if (driver == null) {
        throw Util.missingProperty("driver", "driver", reader)
      }
      if (start == null) {
        throw Util.missingProperty("start", "start", reader)
      }
      // Example: JSON with end but no start_location leaves mask0 at 0xffffffdf, so bit 5 stays
      // set and startLocation takes its default while end keeps the value read.
      return localConstructor.newInstance(id, customer, driver, start, end, startLocation, mask0,
          null)
    }
  }

  override fun toJson(writer: JsonWriter, value: WorkedShift?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value.id)
    writer.name("customer")
    intAdapter.toJson(writer, value.customer)
    writer.name("driver")
    longAdapter.toJson(writer, value.driver)
    writer.name("start")
    offsetDateTimeAdapter.toJson(writer, value.start)
    writer.name("end")
    nullableOffsetDateTimeAdapter.toJson(writer, value.end)
    writer.name("start_location")
    nullablePointLocationAdapter.toJson(writer, value.startLocation)
    writer.endObject()
  }
}
