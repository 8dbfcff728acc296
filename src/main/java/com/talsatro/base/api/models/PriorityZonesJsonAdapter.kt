/*
 * Moshi adapter for PriorityZones that requires coordinates and lets type fall back to its Kotlin
 * default when absent. While reading, it records in a bit mask whether type was supplied. If it
 * was, the primary constructor is called directly. Otherwise the synthetic defaults constructor is
 * called by reflection with the mask, so Kotlin fills in the default. Writing always emits both
 * keys.
 */
package com.talsatro.base.api.models

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PriorityZonesJsonAdapter(moshi: Moshi) : JsonAdapter<PriorityZones>() {
  private val options: JsonReader.Options = JsonReader.Options.of("coordinates", "type")

  private val listOfListOfListOfListOfDoubleAdapter: JsonAdapter<List<List<List<List<Double>>>>> =
    moshi.adapter(Types.newParameterizedType(List::class.java, Types.newParameterizedType(List::class.java,
        Types.newParameterizedType(List::class.java, Types.newParameterizedType(List::class.java, Double::class.javaObjectType)))),
        emptySet(), "coordinates")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")

  @Volatile
  private var constructorRef: Constructor<PriorityZones>? = null

  override fun toString(): String = buildString(35) {
    append("GeneratedJsonAdapter(").append("PriorityZones").append(')')
  }

  override fun fromJson(reader: JsonReader): PriorityZones {
    var coordinates: List<List<List<List<Double>>>>? = null
    var type: String? = null
    // A cleared bit marks a parameter that was read instead of taking its default value
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> coordinates = listOfListOfListOfListOfDoubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "coordinates", "coordinates", reader)
        1 -> {
          type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
              reader)
          // Bit 1 stands for type, the second constructor parameter; clearing it turns -1 into
          // 0xfffffffd, which is -3.
          mask0 = mask0 and 0xfffffffd.toInt()
        }
      }
    }
    reader.endObject()
    // Equal only when type was read, so no default is needed. type is non-null here because its
    // bit is cleared only after a non-null read.
    if (mask0 == 0xfffffffd.toInt()) {
      return PriorityZones(
        coordinates = coordinates ?: throw Util.missingProperty("coordinates", "coordinates", reader),
        type = type as String
      )
    } else {
      // The synthetic constructor takes the declared parameters, then the mask, then a marker. Set
      // bits tell it which defaults to apply, here type = "MultiPolygon".
      val localConstructor: Constructor<PriorityZones> = this.constructorRef
          ?: PriorityZones::class.java.getDeclaredConstructor(List::class.java, String::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // coordinates is checked here too, so a missing coordinates key fails the same way on both
      // paths. type is passed as null and replaced by its default because its bit is still set.
      return localConstructor.newInstance(
        coordinates ?: throw Util.missingProperty("coordinates", "coordinates", reader),
        type,
        mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: PriorityZones?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("coordinates")
    listOfListOfListOfListOfDoubleAdapter.toJson(writer, value_.coordinates)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.endObject()
  }
}
