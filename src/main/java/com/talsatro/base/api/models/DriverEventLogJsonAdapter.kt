/*
 * Converts DriverEventLog to and from a JSON object with the keys id, driverId, driverEventType
 * and time, using Moshi adapters obtained once per instance. fromJson accepts keys in any order,
 * skips unknown ones and throws when id, driverId or driverEventType is missing or null. A bit
 * mask records whether time was seen. That mask chooses between the plain constructor and a Kotlin
 * defaults constructor, which is found by reflection and then cached.
 */
package com.talsatro.base.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.OffsetDateTime

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "SENSELESS_NULL_IN_WHEN")
public class DriverEventLogJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DriverEventLog>() {
  /**
   * selectName returns the position of a key in this list, 0 to 3, or -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "driverId", "driverEventType",
      "time")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "id")

  private val driverEventTypeAdapter: JsonAdapter<DriverEventType> =
      moshi.adapter(DriverEventType::class.java, emptySet(), "driverEventType")

  private val offsetDateTimeAdapter: JsonAdapter<OffsetDateTime> =
      moshi.adapter(OffsetDateTime::class.java, emptySet(), "time")

  /**
   * Cached after the first lookup. Two threads racing here may both perform the lookup, which only
   * repeats the work.
   */
  @Volatile
  private var constructorRef: Constructor<DriverEventLog>? = null

  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("DriverEventLog").append(')') }

  public override fun fromJson(reader: JsonReader): DriverEventLog {
    var id: Long? = null
    var driverId: Long? = null
    var driverEventType: DriverEventType? = null
    var time: OffsetDateTime? = null
    // Every bit starts set, meaning unset. Reading time clears bit 3 (value 8), which turns -1
    // into 0xfffffff7, that is -9.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit null is rejected here, while an absent key is caught later as a missing
          // property. If a key repeats, the later value wins.
          id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
          driverId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("driverId", "driverId",
              reader)
        }
        2 -> {
          driverEventType = driverEventTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("driverEventType",
              "driverEventType", reader)
        }
        3 -> {
          time = offsetDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("time", "time",
              reader)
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
    // The mask equals -9 only when time was read, since -1 and -9 gives -9. If time was absent,
    // the mask stays -1.
    if (mask0 == 0xfffffff7.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return DriverEventLog(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        driverId = driverId ?: throw Util.missingProperty("driverId", "driverId", reader),
        driverEventType = driverEventType ?: throw Util.missingProperty("driverEventType",
            "driverEventType", reader),
        time = time as OffsetDateTime
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<DriverEventLog> = this.constructorRef ?:
          DriverEventLog::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
          Long::class.javaPrimitiveType, DriverEventType::class.java, OffsetDateTime::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef =
          it }
      // With bit 3 still set, the defaults constructor supplies time's default value. The trailing
      // null fills the constructor's marker parameter.
      return localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
          driverId ?: throw Util.missingProperty("driverId", "driverId", reader),
          driverEventType ?: throw Util.missingProperty("driverEventType", "driverEventType", reader),
          time,
          mask0,
          null
      )
    }
  }

  /**
   * Writes all four keys in a fixed order. A null value throws instead of being written as JSON
   * null.
   */
  public override fun toJson(writer: JsonWriter, value_: DriverEventLog?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value_.id)
    writer.name("driverId")
    longAdapter.toJson(writer, value_.driverId)
    writer.name("driverEventType")
    driverEventTypeAdapter.toJson(writer, value_.driverEventType)
    writer.name("time")
    offsetDateTimeAdapter.toJson(writer, value_.time)
    writer.endObject()
  }
}
