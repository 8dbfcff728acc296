/*
 * Converts VehicleResponse to and from a JSON object with keys count, results, previous and next.
 * fromJson reads keys in any order and skips unknown ones. count and results are required and
 * non-null, while previous and next default to null when absent. VehicleResponse declares no
 * default values, so every field is passed straight to the primary constructor without any
 * bitmask.
 */
package com.talsatro.base.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class VehicleResponseJsonAdapter(moshi: Moshi) : JsonAdapter<VehicleResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("count", "results", "previous",
        "next")

    /**
     * The primitive int adapter cannot yield null, so a JSON null for count fails at read time.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!,
            emptySet(), "count")

    private val listOfVehicleAdapter: JsonAdapter<List<Vehicle>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Vehicle::class.java),
                emptySet(), "results")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "previous")

    override fun fromJson(reader: JsonReader): VehicleResponse {
        var count: Int? = null
        var results: List<Vehicle>? = null
        var previous: String? = null
        var next: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for count or results throws immediately, before the rest of the
                    // object is read.
                    count = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("count", "count",
                            reader)
                }

                1 -> {
                    results = listOfVehicleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "results", "results", reader)
                }

                2 -> {
                    // previous and next accept JSON null; an absent key leaves them null too, so
                    // absent and explicit null give the same result.
                    previous = nullableStringAdapter.fromJson(reader)
                }

                3 -> {
                    next = nullableStringAdapter.fromJson(reader)
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing count or results throws here, naming the JSON key, once the object has been
        // closed.
        return VehicleResponse(count = count ?: throw Util.missingProperty("count", "count",
                reader), results = results ?: throw Util.missingProperty("results", "results", reader),
            previous = previous, next = next)
    }

    /**
     * Throws on a null VehicleResponse; callers that need nulls wrap with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: VehicleResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("count")
        intAdapter.toJson(writer, value_.count)
        writer.name("results")
        listOfVehicleAdapter.toJson(writer, value_.results)
        writer.name("previous")
        nullableStringAdapter.toJson(writer, value_.previous)
        writer.name("next")
        nullableStringAdapter.toJson(writer, value_.next)
        writer.endObject()
    }

    /**
     * Capacity 37 equals the length of "GeneratedJsonAdapter(VehicleResponse)".
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("VehicleResponse").append(')')
    }
}
