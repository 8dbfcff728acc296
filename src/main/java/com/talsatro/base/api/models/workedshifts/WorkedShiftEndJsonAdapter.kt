/*
 * Maps WorkedShiftEnd to and from a JSON object with customer, driver, start and end keys. Three
 * fields are mandatory and rejected when null or absent, while end goes through a separate
 * nullable adapter, so it may be null or missing and then stays null. fromJson fills locals while
 * walking the keys and builds the value after endObject; toJson writes all four keys in the same
 * order.
 */
package com.talsatro.base.api.models.workedshifts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.OffsetDateTime

class WorkedShiftEndJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WorkedShiftEnd>() {
  private val options: JsonReader.Options = JsonReader.Options.of("customer", "driver", "start",
      "end")

  /**
   * customer is read as an Int, unlike driver, which is read as a Long.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "customer")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "driver")

  private val offsetDateTimeAdapter: JsonAdapter<OffsetDateTime> =
      moshi.adapter(OffsetDateTime::class.java, emptySet(), "start")

  /**
   * Same OffsetDateTime type as offsetDateTimeAdapter, but typed nullable so end can hold null
   * without a check.
   */
  private val nullableOffsetDateTimeAdapter: JsonAdapter<OffsetDateTime?> =
      moshi.adapter(OffsetDateTime::class.java, emptySet(), "end")

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("WorkedShiftEnd").append(')')
  }

  override fun fromJson(reader: JsonReader): WorkedShiftEnd {
    var customer: Int? = null
    var driver: Long? = null
    var start: OffsetDateTime? = null
    var end: OffsetDateTime? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          customer = intAdapter.fromJson(reader)
          if (customer == null) {
            throw Util.unexpectedNull("customer", "customer", reader)
          }
        }
        1 -> {
          driver = longAdapter.fromJson(reader)
          if (driver == null) {
            throw Util.unexpectedNull("driver", "driver", reader)
          }
        }
        2 -> {
          start = offsetDateTimeAdapter.fromJson(reader)
          if (start == null) {
            throw Util.unexpectedNull("start", "start", reader)
          }
        }
        // No null check: {"end": null} and an absent end key both leave end as null.
        3 -> end = nullableOffsetDateTimeAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (customer == null) {
      throw Util.missingProperty("customer", "customer", reader)
    }
    if (driver == null) {
      throw Util.missingProperty("driver", "driver", reader)
    }
    // end has no missing-property check, so an object with only customer, driver and start still
    // builds, with end null.
    if (start == null) {
      throw Util.missingProperty("start", "start", reader)
    }
    return WorkedShiftEnd(
        customer = customer,
        driver = driver,
        start = start,
        end = end
    )
  }

  override fun toJson(writer: JsonWriter, value: WorkedShiftEnd?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("customer")
    intAdapter.toJson(writer, value.customer)
    writer.name("driver")
    longAdapter.toJson(writer, value.driver)
    writer.name("start")
    offsetDateTimeAdapter.toJson(writer, value.start)
    writer.name("end")
    // end is written even when null, handing the null to the nullable adapter.
    nullableOffsetDateTimeAdapter.toJson(writer, value.end)
    writer.endObject()
  }
}
