/*
 * Converts CustomersResponse to and from a JSON object with an integer "count" and a "results"
 * list of Customer. Each field goes through an adapter obtained from the Moshi instance at
 * construction. Reading fills nullable locals until the object ends and only then builds the
 * response. Writing emits both fields in fixed order.
 */
package com.talsatro.base.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util

class CustomersResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CustomersResponse>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("count", "results")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "count")

    private val listOfCustomerAdapter: JsonAdapter<List<Customer>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, Customer::class.java),
            emptySet(), "results",
        )

    override fun fromJson(reader: JsonReader): CustomersResponse {

        reader.beginObject()

        var count: Int? = null
        var results: List<Customer>? = null

        while (reader.hasNext()) {
            // The index into options selects the field, and a repeated name overwrites the earlier
            // value.
            when (reader.selectName(options)) {
                // Unknown name: skip it together with its value.
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // An explicit JSON null fails here with unexpectedNull, which is distinct from a
                // missing key.
                0 -> count = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("count", "count", reader)

                1 -> results = listOfCustomerAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("results", "results", reader)
            }
        }

        reader.endObject()

        // A key never seen raises missingProperty; for example, {"count":3} fails on "results".
        return CustomersResponse(
            count = count ?: throw Util.missingProperty("count", "count", reader),
            results = results ?: throw Util.missingProperty("results", "results", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: CustomersResponse?) {
        // A null response cannot be written unless the adapter is wrapped with nullSafe().
        val value = value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        with(writer) {
            beginObject()
            name("count")
            intAdapter.toJson(this, value.count)
            name("results")
            listOfCustomerAdapter.toJson(this, value.results)
            endObject()
        }
    }

    override fun toString(): String =
        buildString(39) { append("GeneratedJsonAdapter(CustomersResponse)") }
}
