/*
 * Converts CustomerTrainingModulesResponse to and from a JSON object with keys count, next,
 * previous and results. It uses one adapter per value type, and list elements go to whatever
 * adapter Moshi provides for CustomerTrainingModule. Reading accepts keys in any order and skips
 * unknown ones. count and results are required: an explicit null fails with unexpectedNull and an
 * absent key with missingProperty. next and previous become null when absent. With no defaulted
 * parameters, the primary constructor is called directly.
 */
package com.talsatro.base.api.models.training

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util

/**
 * Reads and writes [CustomerTrainingModulesResponse] as JSON.
 */
internal class CustomerTrainingModulesResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CustomerTrainingModulesResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("count", "next", "previous",
      "results")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "count")

  /**
   * One adapter serves both next and previous.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "next")

  private val listOfCustomerTrainingModuleAdapter: JsonAdapter<List<CustomerTrainingModule>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CustomerTrainingModule::class.java),
      emptySet(), "results")

  override fun toString(): String = "GeneratedJsonAdapter(CustomerTrainingModulesResponse)"

  override fun fromJson(reader: JsonReader): CustomerTrainingModulesResponse {
    var count: Int? = null
    var next: String? = null
    var previous: String? = null
    var results: List<CustomerTrainingModule>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          count = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("count", "count", reader)
        }
        1 -> {
          next = nullableStringAdapter.fromJson(reader)
        }
        2 -> {
          previous = nullableStringAdapter.fromJson(reader)
        }
        3 -> {
          results = listOfCustomerTrainingModuleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("results",
              "results", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"count": 0, "results": []} yields count 0, null next and previous, and an empty
    // list.
    return CustomerTrainingModulesResponse(
        count = count ?: throw Util.missingProperty("count", "count", reader),
        next = next,
        previous = previous,
        results = results ?: throw Util.missingProperty("results", "results", reader)
    )
  }

  /**
   * Output order is count, next, previous, results, whatever the input order was.
   */
  override fun toJson(writer: JsonWriter, value_: CustomerTrainingModulesResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("count")
    intAdapter.toJson(writer, value_.count)
    writer.name("next")
    nullableStringAdapter.toJson(writer, value_.next)
    writer.name("previous")
    nullableStringAdapter.toJson(writer, value_.previous)
    writer.name("results")
    listOfCustomerTrainingModuleAdapter.toJson(writer, value_.results)
    writer.endObject()
  }
}
