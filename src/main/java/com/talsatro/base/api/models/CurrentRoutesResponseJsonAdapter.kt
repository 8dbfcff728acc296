/*
 * Converts CurrentRoutesResponse to and from JSON, with results required and previous and next
 * optional. The CurrentRoute items in results go through a list adapter that Moshi builds from the
 * parameterized type List<CurrentRoute>. fromJson records which optional keys it saw in mask0.
 * When both appear it calls the direct constructor; otherwise it uses a cached reflective
 * constructor that applies the null defaults of previous and next.
 */
package com.talsatro.base.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/** ADAPTER - GENERATED CODE */
public class CurrentRoutesResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CurrentRoutesResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("results", "previous", "next")
    private val listOfCurrentRouteAdapter: JsonAdapter<List<CurrentRoute>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, CurrentRoute::class.java), emptySet(), "results")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "previous")

    /**
     * Caches the reflective constructor after its first lookup, so later calls skip the reflection
     * search.
     */
    @Volatile
    private var constructorRef: Constructor<CurrentRoutesResponse>? = null

    public override fun fromJson(reader: JsonReader): CurrentRoutesResponse {
        var results: List<CurrentRoute>? = null
        var previous: String? = null
        var next: String? = null
        // previous is parameter 1 and next is parameter 2, so they clear 0x2 and 0x4. results is
        // required and keeps bit 0.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    results = listOfCurrentRouteAdapter.fromJson(reader)
                    if (results == null) throw Util.unexpectedNull("results", "results", reader)
                }
                1 -> {
                    previous = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    next = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                    continue
                }
            }
        }
        reader.endObject()
        // -7 is -1 with bits 0x2 and 0x4 cleared, meaning both paging keys appeared. If next is
        // missing, bit 0x4 stays set, mask0 is -3, and the else branch gives next its default of
        // null.
        return if (mask0 == -7) {
            if (results == null) throw Util.missingProperty("results", "results", reader)

            CurrentRoutesResponse(
                results = results,
                previous = previous,
                next = next
            )
        } else {
            // Cached lookup of the constructor that takes the default-value mask
            val localConstructor: Constructor<CurrentRoutesResponse> = this.constructorRef
                    ?: CurrentRoutesResponse::class.java.getDeclaredConstructor(
                            List::class.java,
                            String::class.java,
                            String::class.java,
                            Integer.TYPE,
                            Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also {
                        this.constructorRef = it
                    }
            if (results == null) throw Util.missingProperty("results", "results", reader)
            // mask0 tells the constructor which parameters take their defaults, and the trailing
            // null fills the DefaultConstructorMarker slot.
            localConstructor.newInstance(
                results,
                previous,
                next,
                mask0,
                null
            )
        }
    }

    /**
     * Writes names for all three keys. Whether a null previous or next appears in the output
     * depends on the writer's serializeNulls setting, and a null value_ throws.
     */
    public override fun toJson(writer: JsonWriter, value_: CurrentRoutesResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("results")
        listOfCurrentRouteAdapter.toJson(writer, value_.results)
        writer.name("previous")
        nullableStringAdapter.toJson(writer, value_.previous)
        writer.name("next")
        nullableStringAdapter.toJson(writer, value_.next)
        writer.endObject()
    }

    public override fun toString(): String =
            "GeneratedJsonAdapter(CurrentRoutesResponse)"
}
