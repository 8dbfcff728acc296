/*
 * Reads and writes StopTransferRequest as an object whose single stops key holds an array of
 * longs. Unknown keys are skipped, and a null or absent stops array fails, so a returned request
 * always has a list.
 */
package com.talsatro.base.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("unused")
internal class StopTransferRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<StopTransferRequest>() {

    private val options = JsonReader.Options.of("stops")

    /**
     * Built for List of boxed Long through a parameterized type.
     */
    private val listOfLongAdapter = moshi.adapter<List<Long>>(Types.newParameterizedType(List::class.java,
        Long::class.javaObjectType), emptySet(), "stops")

    override fun fromJson(reader: JsonReader): StopTransferRequest {
        var stops: List<Long>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A null value fails at once; an absent key is caught only after the whole
                    // object is read.
                    stops = listOfLongAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("stops", "stops", reader)
                }
            }
        }
        reader.endObject()
        return StopTransferRequest(
            stops = stops ?: throw Util.missingProperty("stops", "stops", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: StopTransferRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("stops")
        listOfLongAdapter.toJson(writer, value.stops)
        writer.endObject()
    }

    /**
     * 41 is the length of GeneratedJsonAdapter(StopTransferRequest).
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("StopTransferRequest").append(')')
    }
}
