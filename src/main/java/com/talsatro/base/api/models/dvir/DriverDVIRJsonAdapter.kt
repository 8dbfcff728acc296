/*
 * Converts between a JSON object and DriverDVIR with Moshi, mapping the wire names "dt", "driver"
 * and "customer_dvir" to date, driverId and customerDVIRId. Delegate adapters fetched from the
 * Moshi instance at construction decode each value, so OffsetDateTime and DVIRReportPoints parsing
 * follows whatever that Moshi provides. fromJson collects fields into locals in any order and
 * builds the object after the closing brace, while toJson writes all seven names in a fixed order.
 */
package com.talsatro.base.api.models.dvir

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import java.time.OffsetDateTime

class DriverDVIRJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DriverDVIR>() {
  /**
   * Positions here are the indices selectName returns, so the when-branches in fromJson depend on
   * this order; inserting a name anywhere but the end shifts every later branch.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("id", "dt", "driver", "customer_dvir", "driver_signature",
      "mechanic_signature", "values")

  /**
   * One Long adapter serves id, driver and customer_dvir alike; the "id" argument only describes
   * this lookup to Moshi.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(),
      "id")

  private val offsetDateTimeAdapter: JsonAdapter<OffsetDateTime> =
      moshi.adapter(OffsetDateTime::class.java, emptySet(), "date")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "driverSignature")

  private val nullableListOfDVIRReportPointsAdapter:
      JsonAdapter<List<DVIRReportPoints>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
      DVIRReportPoints::class.java), emptySet(), "values")

  override fun fromJson(reader: JsonReader): DriverDVIR {
    // Locals stay null until their name is seen, and a repeated name simply overwrites the earlier
    // value.
    var id: Long? = null
    var date: OffsetDateTime? = null
    var driverId: Long? = null
    var customerDVIRId: Long? = null
    var driverSignature: String? = null
    var mechanicSignature: String? = null
    var values: List<DVIRReportPoints>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name; skip it and its value.
          reader.skipName()
          reader.skipValue()
        }
        // A JSON null for a required name is rejected here with unexpectedNull, which names both
        // the property and the wire name, such as date and "dt".
        0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
            reader)
        1 -> date = offsetDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("date", "dt",
            reader)
        2 -> driverId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("driverId", "driver",
            reader)
        3 -> customerDVIRId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("customerDVIRId",
            "customer_dvir", reader)
        // Signatures and values accept both JSON null and absence, and both cases leave null in
        // the result.
        4 -> driverSignature = nullableStringAdapter.fromJson(reader)
        5 -> mechanicSignature = nullableStringAdapter.fromJson(reader)
        6 -> values = nullableListOfDVIRReportPointsAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // Required fields that never appeared throw missingProperty only here, after the whole object
    // was consumed; an object holding just "id" and "dt" fails on driverId.
    return DriverDVIR(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        date = date ?: throw Util.missingProperty("date", "dt", reader),
        driverId = driverId ?: throw Util.missingProperty("driverId", "driver", reader),
        customerDVIRId = customerDVIRId ?: throw Util.missingProperty("customerDVIRId", "customer_dvir",
            reader),
        driverSignature = driverSignature,
        mechanicSignature = mechanicSignature,
        values = values
        )
  }

  override fun toJson(writer: JsonWriter, value_: DriverDVIR?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value_.id)
    writer.name("dt")
    offsetDateTimeAdapter.toJson(writer, value_.date)
    writer.name("driver")
    longAdapter.toJson(writer, value_.driverId)
    writer.name("customer_dvir")
    longAdapter.toJson(writer, value_.customerDVIRId)
    writer.name("driver_signature")
    // Null signatures or values reach the writer as null, and whether the name is then dropped
    // follows the writer's serializeNulls setting.
    nullableStringAdapter.toJson(writer, value_.driverSignature)
    writer.name("mechanic_signature")
    nullableStringAdapter.toJson(writer, value_.mechanicSignature)
    writer.name("values")
    nullableListOfDVIRReportPointsAdapter.toJson(writer, value_.values)
    writer.endObject()
  }

  public override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("DriverDVIR").append(')') }
}
