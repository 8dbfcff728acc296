/*
 * Converts TerminalResponse to and from a JSON object with the keys results, previous and next.
 * fromJson accepts the keys in any order, skips unknown ones and records in a bitmask which of the
 * two optional keys it saw. When both were seen it calls the primary constructor. Otherwise it
 * calls the Kotlin defaults constructor, which takes that bitmask plus a marker argument, so the
 * class's declared defaults fill the absent ones. toJson always writes all three names.
 */
package com.talsatro.base.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TerminalResponseJsonAdapter(moshi: Moshi) : JsonAdapter<TerminalResponse>() {
    /**
     * selectName returns the index of the matched name in this list (0 to 2), or -1 for any other
     * name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("results", "previous",
        "next")

    private val listOfTerminalAdapter: JsonAdapter<List<Terminal>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Terminal::class.java),
                emptySet(), "results")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "previous")

    /**
     * Volatile so a constructor looked up on one thread is visible to others; concurrent first
     * calls may each look it up, and either result is stored.
     */
    @Volatile
    private var constructorRef: Constructor<TerminalResponse>? = null

    override fun fromJson(reader: JsonReader): TerminalResponse {
        var results: List<Terminal>? = null
        var previous: String? = null
        var next: String? = null
        // All bits start set; reading previous clears bit value 2 and reading next clears bit
        // value 4, while results clears nothing because it is required.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for results throws at once, unlike an absent key,
                    // which throws only after the object ends.
                    results = listOfTerminalAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "results", "results", reader)
                }

                1 -> {
                    previous = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    next = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1 with bits 2 and 4 cleared is -7, so this branch runs only when both previous and next
        // were present; e.g. only previous leaves -3, which takes the defaults path.
        if (mask0 == -7) {
            @Suppress("UNCHECKED_CAST")
            return TerminalResponse(
                results = results ?: throw Util.missingProperty("results", "results", reader),
                previous = previous,
                next = next
            )
        }
        val localConstructor = this.constructorRef ?:
                TerminalResponse::class.java.getDeclaredConstructor(
                    List::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // Bits still set in mask0 mark parameters for which the defaults constructor uses the
        // declared default; the trailing null fills the marker parameter.
        return localConstructor.newInstance(
            results ?: throw Util.missingProperty("results", "results", reader),
            previous,
            next,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: TerminalResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("results")
        listOfTerminalAdapter.toJson(writer, value_.results)
        writer.name("previous")
        nullableStringAdapter.toJson(writer, value_.previous)
        writer.name("next")
        nullableStringAdapter.toJson(writer, value_.next)
        writer.endObject()
    }

    /**
     * Capacity 38 is exactly the length of "GeneratedJsonAdapter(TerminalResponse)".
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("TerminalResponse").append(')')
    }
}
