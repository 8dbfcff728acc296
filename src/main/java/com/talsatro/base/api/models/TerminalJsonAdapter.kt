/*
 * Turns Terminal values into JSON objects and back through Moshi, mapping id, customer, name and
 * location onto terminalId, customerId, terminalName and terminalLocation. fromJson reads keys in
 * any order into local variables and skips unknown ones. It then calls the Terminal constructor
 * directly, because no parameter is left to a default. toJson writes the eight keys in the same
 * order as the options list.
 */
package com.talsatro.base.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class TerminalJsonAdapter(moshi: Moshi) : JsonAdapter<Terminal>() {
  /**
   * selectName returns a position in this list, which matches the when branches 0 to 7.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "customer", "name", "street",
      "city", "state", "zipcode", "location")

  /**
   * Used for both terminalId and customerId; callers reject a JSON null.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "terminalId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "terminalName")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "street")

  /**
   * Hands the location object to the adapter Moshi resolves for PointLocation.
   */
  private val nullablePointLocationAdapter: JsonAdapter<PointLocation?> =
      moshi.adapter(PointLocation::class.java, emptySet(), "terminalLocation")

  public override fun toString(): String = buildString(30) { append("GeneratedJsonAdapter(").append("Terminal").append(')') }

  public override fun fromJson(reader: JsonReader): Terminal {
    var terminalId: Int? = null
    var customerId: Int? = null
    var terminalName: String? = null
    var street: String? = null
    var city: String? = null
    var state: String? = null
    var zipcode: String? = null
    var terminalLocation: PointLocation? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A JSON null for id fails here with unexpectedNull, while an absent id is reported
          // after the loop.
          terminalId = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("terminalId", "id",
              reader)
        }
        1 -> {
          customerId = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("customerId",
              "customer", reader)
        }
        2 -> {
          terminalName = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("terminalName",
              "name", reader)
        }
        3 -> {
          // The four address strings accept null and stay null when their key is absent.
          street = this.nullableStringAdapter.fromJson(reader)
        }
        4 -> {
          city = this.nullableStringAdapter.fromJson(reader)
        }
        5 -> {
          state = this.nullableStringAdapter.fromJson(reader)
        }
        6 -> {
          zipcode = this.nullableStringAdapter.fromJson(reader)
        }
        7 -> {
          terminalLocation = this.nullablePointLocationAdapter.fromJson(reader)
        }
      }
    }
    reader.endObject()
    // terminalId, customerId and terminalName must each have been read, otherwise missingProperty
    // throws; for example, {"id":1,"name":"A"} fails on customer.
    return Terminal(
        terminalId = terminalId ?: throw Util.missingProperty("terminalId", "id", reader),
        customerId = customerId ?: throw Util.missingProperty("customerId", "customer", reader),
        terminalName = terminalName ?: throw Util.missingProperty("terminalName", "name", reader),
        street = street,
        city = city,
        state = state,
        zipcode = zipcode,
        terminalLocation = terminalLocation
    )
  }

  public override fun toJson(writer: JsonWriter, `value_`: Terminal?) {
    // A null Terminal is rejected here; writing null needs this adapter wrapped with nullSafe().
    if (`value_` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    this.intAdapter.toJson(writer, `value_`.terminalId)
    writer.name("customer")
    this.intAdapter.toJson(writer, `value_`.customerId)
    writer.name("name")
    this.stringAdapter.toJson(writer, `value_`.terminalName)
    writer.name("street")
    this.nullableStringAdapter.toJson(writer, `value_`.street)
    writer.name("city")
    this.nullableStringAdapter.toJson(writer, `value_`.city)
    writer.name("state")
    this.nullableStringAdapter.toJson(writer, `value_`.state)
    writer.name("zipcode")
    this.nullableStringAdapter.toJson(writer, `value_`.zipcode)
    writer.name("location")
    this.nullablePointLocationAdapter.toJson(writer, `value_`.terminalLocation)
    writer.endObject()
  }
}
