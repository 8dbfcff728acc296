/*
 * DriverDocumentsResponseJsonAdapter reads and writes the response object's single results key. It
 * hands the array to Moshi's adapter for List of DriverDocument, which relies on the
 * DriverDocument adapter for each element. Any other keys are skipped. A missing or null results
 * array throws instead of producing an empty list.
 */
package com.talsatro.base.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class DriverDocumentsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DriverDocumentsResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "results"
    )

    /**
     * Moshi builds this list adapter from the parameterized List type, and it parses each element
     * with whatever adapter Moshi resolves for DriverDocument.
     */
    private val listOfDriverDocumentAdapter: JsonAdapter<List<DriverDocument>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, DriverDocument::class.java), emptySet(),
            "results"
        )

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(DriverDocumentsResponse)")
    }

    /**
     * The return type is nullable, but every path through this method either returns a response or
     * throws.
     */
    override fun fromJson(reader: JsonReader): DriverDocumentsResponse? {
        var results: List<DriverDocument>? = null
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An explicit null is rejected here. An empty array is accepted and gives an
                    // empty list.
                    results = listOfDriverDocumentAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "results", "results", reader
                        )
                }
            }
        }
        reader.endObject()
        return DriverDocumentsResponse(
            results = results ?: throw Util.missingProperty(
                "results",
                "results", reader
            )
        )
    }

    /**
     * Only results is written, and each element goes through the list adapter.
     */
    override fun toJson(writer: JsonWriter, value_: DriverDocumentsResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("results")
        this.listOfDriverDocumentAdapter.toJson(writer, value_.results)
        writer.endObject()
    }

}
