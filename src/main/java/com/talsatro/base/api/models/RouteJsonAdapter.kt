/*
 * Converts Route objects to and from JSON with Moshi. fromJson reads "id", "name" and "terminal"
 * in any order, skips any other key, and requires only id; name and terminal may be null or
 * absent. toJson always writes all three keys in that order.
 */
package com.talsatro.base.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused")
class RouteJsonAdapter(moshi: Moshi) : JsonAdapter<Route>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "name", "terminal")

    /**
     * Int::class.java is primitive int, so a JSON null for id is rejected by the check in the
     * loop.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
        "routeId")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(),
        "routeName")
    private val nullableTerminalAdapter: JsonAdapter<Terminal?> =
        moshi.adapter<Terminal?>(Terminal::class.java, emptySet(), "terminal")

    override fun fromJson(reader: JsonReader): Route {
        reader.beginObject()
        var routeId: Int? = null
        var routeName: String? = null
        var terminal: Terminal? = null
        while (reader.hasNext()) {
            // Indices follow the order in options: 0 is id, 1 is name and 2 is terminal; -1 is any
            // other key, which is skipped together with its value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    routeId = intAdapter.fromJson(reader)
                    if (routeId == null) {
                        throw Util.unexpectedNull("routeId", "id", reader)
                    }
                }
                1 -> {
                    routeName = nullableStringAdapter.fromJson(reader)
                }
                2 -> {
                    terminal = nullableTerminalAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // A missing id throws here after the whole object has been consumed, whereas an explicit
        // JSON null for id has already thrown inside the loop.
        return Route(
            routeId = routeId ?: throw Util.missingProperty("routeId", "id", reader),
            routeName = routeName,
            terminal = terminal
        )
    }

    override fun toJson(writer: JsonWriter, value_: Route?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.routeId)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.routeName)
        writer.name("terminal")
        nullableTerminalAdapter.toJson(writer, value_.terminal)
        writer.endObject()
    }

    /**
     * Capacity 27 equals the length of the appended text: 20 + 1 + 5 + 1.
     */
    override fun toString(): String = buildString(27) { append("GeneratedJsonAdapter(Route)") }
}
