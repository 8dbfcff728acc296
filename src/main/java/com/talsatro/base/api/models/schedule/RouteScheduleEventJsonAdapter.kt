/*
 * Reads and writes RouteScheduleEvent as a JSON object with five required keys. One Long adapter
 * serves the four id fields and a Date adapter serves date. Reading collects each matched value
 * into a nullable local and skips unknown keys. The event is built only after the object closes,
 * so key order does not matter, and with no defaults the primary constructor is called directly.
 */
package com.talsatro.base.api.models.schedule

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

class RouteScheduleEventJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RouteScheduleEvent>() {
  /**
   * selectName returns indices 0 to 4 in this key order, and the driver key fills the driverId
   * property.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "customer", "driver",
      "route", "date")

  /**
   * Shared by id, customer, driver and route; the last argument only names the property in error
   * messages.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "id")

  private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(),
      "rawDate")

  override fun toString(): String = buildString(40) {
    append("GeneratedJsonAdapter(").append("RouteScheduleEvent").append(')')
  }

  override fun fromJson(reader: JsonReader): RouteScheduleEvent {
    var id: Long? = null
    var customer: Long? = null
    var driverId: Long? = null
    var route: Long? = null
    var rawDate: Date? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A key that is present with a null value fails here with unexpectedNull, while a
          // missing key fails after endObject with missingProperty.
          id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
          customer = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("customer",
              "customer", reader)
        }
        2 -> {
          driverId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("driverId", "driver",
              reader)
        }
        3 -> {
          route = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("route", "route", reader)
        }
        4 -> {
          rawDate = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rawDate", "date",
              reader)
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Fields are checked in declaration order, so when several are missing, the first one, such as
    // id, is the one reported.
    return RouteScheduleEvent(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        customer = customer ?: throw Util.missingProperty("customer", "customer", reader),
        driverId = driverId ?: throw Util.missingProperty("driverId", "driver", reader),
        route = route ?: throw Util.missingProperty("route", "route", reader),
        rawDate = rawDate ?: throw Util.missingProperty("rawDate", "date", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: RouteScheduleEvent?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value_.id)
    writer.name("customer")
    longAdapter.toJson(writer, value_.customer)
    writer.name("driver")
    longAdapter.toJson(writer, value_.driverId)
    writer.name("route")
    longAdapter.toJson(writer, value_.route)
    writer.name("date")
    // Writes rawDate rather than the computed date property, so the zone conversion never reaches
    // the JSON.
    dateAdapter.toJson(writer, value_.rawDate)
    writer.endObject()
  }
}
