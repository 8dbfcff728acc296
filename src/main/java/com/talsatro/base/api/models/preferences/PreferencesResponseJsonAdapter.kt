/*
 * Reads and writes PreferencesResponse as a JSON object holding one results array. Each element is
 * handled by the adapter Moshi resolves for List<Preference>. Unknown fields are skipped, and a
 * null or missing results field throws.
 */
package com.talsatro.base.api.models.preferences

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class PreferencesResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PreferencesResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("results")

    /**
     * Built from the parameterized List<Preference> type, so each element goes through whatever
     * Preference adapter the Moshi instance supplies.
     */
    private val listOfPreferenceAdapter: JsonAdapter<List<Preference>> = moshi.adapter(Types.newParameterizedType(List::class.java, Preference::class.java), emptySet(), "results")

    override fun fromJson(reader: JsonReader): PreferencesResponse {
        var results: List<Preference>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An empty array gives an empty list; only an explicit null fails here.
                    results = listOfPreferenceAdapter.fromJson(reader) ?: throw unexpectedNull("results", "results", reader)
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PreferencesResponse(
            results = results ?: throw missingProperty("results", "results", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: PreferencesResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("results")
        listOfPreferenceAdapter.toJson(writer, value_.results)
        writer.endObject()
    }

    /**
     * The capacity of 41 matches the exact length of the returned label.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("PreferencesResponse").append(')')
    }
}
