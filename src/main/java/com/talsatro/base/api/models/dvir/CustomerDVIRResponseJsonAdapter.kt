/*
 * Converts CustomerDVIRResponse values to and from JSON objects with the keys count, next,
 * previous and results, delegating each field to an adapter taken once from the supplied Moshi.
 * fromJson accepts the keys in any order, matches them against options, keeps the values in
 * nullable locals and builds the response only after endObject. count and results must be present
 * and non-null, while next and previous may be absent or null. toJson always writes all four keys
 * in a fixed order.
 */
package com.talsatro.base.api.models.dvir

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CustomerDVIRResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<CustomerDVIRResponse>() {
    /**
     * The position of each name here is the index selectName returns, so the order must match the
     * when branches in fromJson: 0 count, 1 next, 2 previous, 3 results.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("count", "next", "previous", "results")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "count")
    /**
     * One adapter serves both next and previous, and a JSON null gives a Kotlin null instead of an
     * error.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "nextURL")
    private val listOfCustomerDVIRAdapter: JsonAdapter<List<CustomerDVIR>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, CustomerDVIR::class.java), emptySet(),
            "results"
        )

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("CustomerDVIRResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): CustomerDVIRResponse {
        reader.beginObject()
        var count: Int? = null
        var nextURL: String? = null
        var previousURL: String? = null
        var results: List<CustomerDVIR>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip.
                    reader.skipName()
                    // skipValue drops the whole value, including any nested object or array, so
                    // unknown keys do not break parsing.
                    reader.skipValue()
                }

                0 -> {
                    // An explicit JSON null for count fails here, while a missing count is caught
                    // only after the loop, in the constructor call.
                    count = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "count", "count", reader
                    )
                }

                1 -> nextURL = nullableStringAdapter.fromJson(reader)
                2 -> previousURL = nullableStringAdapter.fromJson(reader)
                3 -> results = listOfCustomerDVIRAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "results", "results", reader
                )
            }
        }
        reader.endObject()
        // If a key appears twice, the last value read wins, because each branch simply overwrites
        // its local.
        return CustomerDVIRResponse(
            count = count ?: throw Util.missingProperty("count", "count", reader),
            nextURL = nextURL,
            previousURL = previousURL,
            results = results ?: throw Util.missingProperty("results", "results", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CustomerDVIRResponse?) {
        // Nullable responses need this adapter wrapped with nullSafe(), since a null value here
        // throws instead of writing JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("count")
        intAdapter.toJson(writer, value_.count)
        writer.name("next")
        nullableStringAdapter.toJson(writer, value_.nextURL)
        writer.name("previous")
        nullableStringAdapter.toJson(writer, value_.previousURL)
        writer.name("results")
        listOfCustomerDVIRAdapter.toJson(writer, value_.results)
        writer.endObject()
    }
}
