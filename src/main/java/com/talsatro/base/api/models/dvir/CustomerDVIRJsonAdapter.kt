/*
 * Converts CustomerDVIR to and from JSON with Moshi, mapping the JSON names id, customer,
 * dvir_type and inspection_points onto the model's fields. fromJson collects fields in any order
 * and skips unknown names, then builds the object, throwing if a required field is null or
 * missing. toJson writes all four names in a fixed order.
 */
package com.talsatro.base.api.models.dvir

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util

public class CustomerDVIRJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CustomerDVIR>() {
  /**
   * The order of these names sets the indices that selectName returns, so branches 0 to 3 below
   * must match it; an unknown name gives -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id",
      "customer", "dvir_type", "inspection_points")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "id")

  private val dVIRTypeAdapter: JsonAdapter<DVIRType> = moshi.adapter(DVIRType::class.java,
      emptySet(), "dvirType")

  private val nullableListOfCustomerInspectionPointAdapter:
      JsonAdapter<List<CustomerInspectionPoint>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CustomerInspectionPoint::class.java),
      emptySet(), "customerInspectionPoints")

  public override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(CustomerDVIR)") }

  /**
   * id, customer and dvir_type must each be present and non-null, so {"id":1,"customer":7} throws
   * a missing property error for dvirType, while inspection_points may be null or absent and then
   * stays null.
   */
  public override fun fromJson(reader: JsonReader): CustomerDVIR {
    var id: Long? = null
    var customerId: Long? = null
    var dvirType: DVIRType? = null
    var customerInspectionPoints: List<CustomerInspectionPoint>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
            reader)
        1 -> customerId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("customerId",
            "customer", reader)
        2 -> dvirType = dVIRTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dvirType",
            "dvir_type", reader)
        3 -> customerInspectionPoints = nullableListOfCustomerInspectionPointAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CustomerDVIR(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        customerId = customerId ?: throw Util.missingProperty("customerId", "customer", reader),
        dvirType = dvirType ?: throw Util.missingProperty("dvirType", "dvir_type", reader),
        customerInspectionPoints = customerInspectionPoints,
    )
  }

  /**
   * A null value is rejected here, so callers that need null output must wrap the adapter with
   * nullSafe.
   */
  public override fun toJson(writer: JsonWriter, value_: CustomerDVIR?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value_.id)
    writer.name("customer")
    longAdapter.toJson(writer, value_.customerId)
    writer.name("dvir_type")
    dVIRTypeAdapter.toJson(writer, value_.dvirType)
    writer.name("inspection_points")
    nullableListOfCustomerInspectionPointAdapter.toJson(writer, value_.customerInspectionPoints)
    writer.endObject()
  }
}
