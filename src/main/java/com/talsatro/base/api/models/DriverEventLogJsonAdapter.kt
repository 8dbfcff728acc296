package com.talsatro.base.api.models

import Yb.JsonAdapter
import Yb.JsonReader
import Yb.JsonWriter
import Yb.Moshi
import ac.Util
import java.lang.reflect.Constructor
import java.time.OffsetDateTime

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "SENSELESS_NULL_IN_WHEN")
public class DriverEventLogJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DriverEventLog>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "driverId", "driverEventType",
      "time")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "id")

  private val driverEventTypeAdapter: JsonAdapter<DriverEventType> =
      moshi.adapter(DriverEventType::class.java, emptySet(), "driverEventType")

  private val offsetDateTimeAdapter: JsonAdapter<OffsetDateTime> =
      moshi.adapter(OffsetDateTime::class.java, emptySet(), "time")

  @Volatile
  private var constructorRef: Constructor<DriverEventLog>? = null

  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("DriverEventLog").append(')') }

  public override fun fromJson(reader: JsonReader): DriverEventLog {
    var id: Long? = null
    var driverId: Long? = null
    var driverEventType: DriverEventType? = null
    var time: OffsetDateTime? = null
    // Bit 3 (0x8) tracks time, the only field with a default, and -1 means no bit is cleared.
    // Reading time clears it, giving 0xfffffff7 (-9).
    var mask0 = -1
    reader.Z0()
    while (reader.hasNext()) {
      when (reader.x(options)) {
        0 -> {
          // A JSON null throws here instead of counting as absent, for every field including time.
          // For a repeated key, the last value wins.
          id = longAdapter.fromJson(reader) ?: throw Util.m("id", "id", reader)
        }
        1 -> {
          driverId = longAdapter.fromJson(reader) ?: throw Util.m("driverId", "driverId",
              reader)
        }
        2 -> {
          driverEventType = driverEventTypeAdapter.fromJson(reader) ?: throw Util.m("driverEventType",
              "driverEventType", reader)
        }
        3 -> {
          time = offsetDateTimeAdapter.fromJson(reader) ?: throw Util.m("time", "time",
              reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.A()
          reader.c0()
        }
      }
    }
    reader.C0()
    // Only time may be missing, since an absent id, driverId or driverEventType throws in either
    // branch. The cast below cannot fail because a cleared bit means time was assigned a non-null
    // value.
    if (mask0 == 0xfffffff7.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return DriverEventLog(
        id = id ?: throw Util.g("id", "id", reader),
        driverId = driverId ?: throw Util.g("driverId", "driverId", reader),
        driverEventType = driverEventType ?: throw Util.g("driverEventType",
            "driverEventType", reader),
        time = time as OffsetDateTime
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<DriverEventLog> = this.constructorRef ?:
          DriverEventLog::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
          Long::class.javaPrimitiveType, DriverEventType::class.java, OffsetDateTime::class.java,
          Int::class.javaPrimitiveType, Util.c).also { this.constructorRef =
          it }
      return localConstructor.newInstance(
          id ?: throw Util.g("id", "id", reader),
          driverId ?: throw Util.g("driverId", "driverId", reader),
          driverEventType ?: throw Util.g("driverEventType", "driverEventType", reader),
          time,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: DriverEventLog?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All four keys are always written in a fixed order, and none is omitted.
    writer.b()
    writer.w("id")
    longAdapter.toJson(writer, value_.id)
    writer.w("driverId")
    longAdapter.toJson(writer, value_.driverId)
    writer.w("driverEventType")
    driverEventTypeAdapter.toJson(writer, value_.driverEventType)
    writer.w("time")
    offsetDateTimeAdapter.toJson(writer, value_.time)
    writer.u()
  }
}
