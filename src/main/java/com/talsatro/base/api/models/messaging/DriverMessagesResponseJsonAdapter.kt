/*
 * Reads and writes DriverMessagesResponse JSON with Moshi, delegating the results list to an
 * adapter obtained through a parameterized List type. Parsing requires results to be present and
 * non-null and records in a mask whether previous and next appeared. It uses the direct
 * constructor only when both appeared; otherwise a cached reflective defaults constructor supplies
 * null for the missing ones.
 */
package com.talsatro.base.api.models.messaging

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DriverMessagesResponseJsonAdapter(moshi: Moshi) : JsonAdapter<DriverMessagesResponse>() {
    private val listOfDriverMessageAdapter: JsonAdapter<List<DriverMessage>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, DriverMessage::class.java),
        emptySet(),
        "results"
    )
    /**
     * Used for both previous and next.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "previous")
    /**
     * Indices 0, 1 and 2 here match the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("results", "previous", "next")

    @Volatile
    private var constructorRef: Constructor<DriverMessagesResponse>? = null

    override fun fromJson(reader: JsonReader): DriverMessagesResponse {
        // Bit 0 is never cleared because results has no default; bit 1 tracks previous and bit 2
        // tracks next.
        var constructorMask = -1
        var results: List<DriverMessage>? = null
        var previous: String? = null
        var next: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    results = listOfDriverMessageAdapter.fromJson(reader)
                    if (results == null) {
                        throw Util.unexpectedNull("results", "results", reader)
                    }
                }
                1 -> {
                    previous = nullableStringAdapter.fromJson(reader)
                    constructorMask = constructorMask and 0xfffffffd.toInt()
                }
                2 -> {
                    next = nullableStringAdapter.fromJson(reader)
                    constructorMask = constructorMask and 0xfffffffb.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff9 means bits 1 and 2 are both cleared. For example, a page with results and
        // next but no previous leaves the mask at 0xfffffffd, which takes the reflective path with
        // previous defaulting to null.
        return if (constructorMask == 0xfffffff9.toInt()) {
            DriverMessagesResponse(
                results = results ?: throw Util.missingProperty("results", "results", reader),
                previous = previous,
                next = next
            )
        } else {
            // Looked up once and reused; the Int parameter receives the mask and the marker slot
            // receives null.
            val localConstructor = constructorRef ?: DriverMessagesResponse::class.java.getDeclaredConstructor(
                List::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            localConstructor.newInstance(
                results ?: throw Util.missingProperty("results", "results", reader),
                previous,
                next,
                constructorMask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: DriverMessagesResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("results")
        // The list adapter serializes each element of results in order.
        listOfDriverMessageAdapter.toJson(writer, value_.results)
        writer.name("previous")
        nullableStringAdapter.toJson(writer, value_.previous)
        writer.name("next")
        nullableStringAdapter.toJson(writer, value_.next)
        writer.endObject()
    }

    /**
     * 44 matches the length of GeneratedJsonAdapter(DriverMessagesResponse).
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("DriverMessagesResponse").append(')')
    }
}
