/*
 * Converts AddressFeatureSetsResponse to and from a JSON object with keys results, previous and
 * next. It uses adapters obtained from Moshi once, at construction. Reading accepts keys in any
 * order, skips unknown keys and fails if results is absent or null. A bitmask records which of the
 * two defaulted fields appeared, which decides between the plain constructor and Kotlin's defaults
 * constructor found by reflection. Writing emits all three keys.
 */
package com.talsatro.base.api.models.subzones

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util

import java.lang.reflect.Constructor

/**
 * Reads and writes [AddressFeatureSetsResponse] as JSON.
 */
internal class AddressFeatureSetsResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AddressFeatureSetsResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("results", "previous", "next")

  private val listOfAddressFeatureSetAdapter: JsonAdapter<List<AddressFeatureSet>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      AddressFeatureSet::class.java), emptySet(), "results")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "previous")

  @Volatile
  private var constructorRef: Constructor<AddressFeatureSetsResponse>? = null

  override fun fromJson(reader: JsonReader): AddressFeatureSetsResponse {
    var results: List<AddressFeatureSet>? = null
    var previous: String? = null
    var next: String? = null
    // Starts with every bit set. Bit 1 is cleared when previous is read and bit 2 when next is
    // read, even if the JSON value is null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          results = listOfAddressFeatureSetAdapter.fromJson(reader) ?: throw Util.unexpectedNull("results",
              "results", reader)
        }
        1 -> {
          previous = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          next = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff9 means bits 1 and 2 are both cleared, so every defaulted field was present and the
    // ordinary constructor is used. If only previous appeared, the mask is 0xfffffffd, bit 2 stays
    // set, and the defaults constructor fills next with its default.
    if (mask0 == 0xfffffff9.toInt()) {
      return AddressFeatureSetsResponse(
        results = results ?: throw Util.missingProperty("results", "results", reader),
        previous = previous,
        next = next
      )
    } else {
      val localConstructorRef = this.constructorRef
      // The defaults constructor takes the mask plus a marker argument. It is looked up once and
      // cached in the volatile field.
      val constructorRef =
          localConstructorRef ?: AddressFeatureSetsResponse::class.java.getDeclaredConstructor(
          List::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return constructorRef.newInstance(
          results ?: throw Util.missingProperty("results", "results", reader),
          previous,
          next,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: AddressFeatureSetsResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("results")
    listOfAddressFeatureSetAdapter.toJson(writer, value_.results)
    writer.name("previous")
    nullableStringAdapter.toJson(writer, value_.previous)
    writer.name("next")
    nullableStringAdapter.toJson(writer, value_.next)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(AddressFeatureSetsResponse)"
}
