/*
 * Converts RouteScheduleResponse to and from a JSON object with keys results, previous and next.
 * fromJson reads the keys in any order into locals and records in a bitmask which of previous and
 * next appeared. It then builds the object with the plain constructor or, if either was absent,
 * with a reflectively found constructor that fills in defaults. toJson always writes all three
 * keys.
 */
package com.talsatro.base.api.models.schedule

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("UNCHECKED_CAST")
class RouteScheduleResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<RouteScheduleResponse>() {
    @Volatile
    private var constructorRef: Constructor<RouteScheduleResponse>? = null

    /**
     * selectName returns the index into this list, so this order fixes the 0, 1 and 2 branches in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("results", "previous", "next")

    private val listOfRouteScheduleEventAdapter: JsonAdapter<List<RouteScheduleEvent>> = moshi.adapter(
        Types.newParameterizedType(MutableList::class.java, RouteScheduleEvent::class.java), emptySet(), "results")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "previous")

    override fun fromJson(reader: JsonReader): RouteScheduleResponse {
        var results: List<RouteScheduleEvent>? = null
        var previous: String? = null
        var next: String? = null
        // A cleared bit marks a defaulted property that was present in the JSON.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for results throws here, while an absent results key is caught only
                // after the loop by missingProperty.
                0 -> results = listOfRouteScheduleEventAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("results", "results", reader)
                1 -> {
                    previous = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
                2 -> {
                    next = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -7 is -1 with bits 1 and 2 cleared, so this holds only when both previous and next
        // appeared. With just previous present, mask0 is -1 and not 2, which is -3, and the
        // constructor path below runs.
        if (mask0 == -7) {
            // All defaulted properties were present.
            return RouteScheduleResponse(
                results = results ?: throw Util.missingProperty("results", "results", reader),
                previous = previous,
                next = next)
        }
        // Let the synthetic constructor apply the defaults for absent properties.
        val localConstructor: Constructor<RouteScheduleResponse> = this.constructorRef
            ?: RouteScheduleResponse::class.java.getDeclaredConstructor(
                List::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The mask goes in as the extra int so the constructor knows which arguments to replace
        // with defaults. The trailing null fills the marker parameter.
        return localConstructor.newInstance(
            results ?: throw Util.missingProperty("results", "results", reader),
            previous,
            next,
            mask0,
            null)
    }

    /**
     * Output order is always results, previous, next, whatever order the keys were read in.
     */
    override fun toJson(writer: JsonWriter, value_: RouteScheduleResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("results")
        listOfRouteScheduleEventAdapter.toJson(writer, value_.results)
        writer.name("previous")
        nullableStringAdapter.toJson(writer, value_.previous)
        writer.name("next")
        nullableStringAdapter.toJson(writer, value_.next)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(RouteScheduleResponse)"
    }
}
