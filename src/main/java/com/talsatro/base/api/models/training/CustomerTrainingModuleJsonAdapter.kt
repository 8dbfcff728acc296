/*
 * Converts CustomerTrainingModule to and from JSON, mapping the keys customer, date and
 * training_module to customerId, validityDate and trainingModuleId. Fields may arrive in any
 * order, and unknown keys are skipped. The three Int fields are required: an explicit null throws
 * unexpectedNull during the loop, and a missing key throws missingProperty after it. The date
 * value may be null or absent.
 */
package com.talsatro.base.api.models.training

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

/**
 * Reads and writes [CustomerTrainingModule] as JSON.
 */
internal class CustomerTrainingModuleJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CustomerTrainingModule>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "customer", "date",
      "training_module")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "validityDate")

  override fun toString(): String = "GeneratedJsonAdapter(CustomerTrainingModule)"

  override fun fromJson(reader: JsonReader): CustomerTrainingModule {
    // Nullable locals tell a key never seen apart from a value that was read, so the checks after
    // endObject can detect missing required fields.
    var id: Int? = null
    var customerId: Int? = null
    var validityDate: String? = null
    var trainingModuleId: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
          customerId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("customerId",
              "customer", reader)
        }
        2 -> {
          // validityDate has no default, so an absent date key and a JSON null both yield null.
          validityDate = nullableStringAdapter.fromJson(reader)
        }
        3 -> {
          trainingModuleId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("trainingModuleId",
              "training_module", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CustomerTrainingModule(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        customerId = customerId ?: throw Util.missingProperty("customerId", "customer", reader),
        validityDate = validityDate,
        trainingModuleId = trainingModuleId ?: throw Util.missingProperty("trainingModuleId",
            "training_module", reader)
    )
  }

  /**
   * Writes the four keys in declaration order. A null value must be handled by wrapping the
   * adapter with nullSafe.
   */
  override fun toJson(writer: JsonWriter, value_: CustomerTrainingModule?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("customer")
    intAdapter.toJson(writer, value_.customerId)
    writer.name("date")
    nullableStringAdapter.toJson(writer, value_.validityDate)
    writer.name("training_module")
    intAdapter.toJson(writer, value_.trainingModuleId)
    writer.endObject()
  }
}
