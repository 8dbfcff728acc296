/*
 * Reads and writes CustomerPreference as a JSON object with the string fields key and value and a
 * type field handled by Moshi's PrimitiveType adapter. fromJson collects fields in any order,
 * skips unknown names, and builds the object only after the closing brace, so both a null field
 * and a missing one raise a JsonDataException naming the property.
 */
package com.talsatro.base.api.models.preferences

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

public class CustomerPreferenceJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CustomerPreference>() {
    /**
     * selectName returns 0, 1 or 2 by position in this list, or -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("key", "value", "type")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter<String>(String::class.java, emptySet(), "key")

    private val primitiveTypeAdapter: JsonAdapter<PrimitiveType> =
            moshi.adapter<PrimitiveType>(PrimitiveType::class.java, emptySet(), "type")

    public override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(CustomerPreference)")
    }

    public override fun fromJson(reader: JsonReader): CustomerPreference {
        var key: String? = null
        var value_: String? = null
        var type: PrimitiveType? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated name overwrites the earlier value, so {"key":"a","key":"b"} yields key b.
            when (reader.selectName(this.options)) {
                0 -> key = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "key",
                        reader)
                1 -> value_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__",
                        "value", reader)
                2 -> type = primitiveTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
                        "type", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CustomerPreference(key = key ?: throw Util.missingProperty("key", "key", reader),
                value = value_ ?: throw Util.missingProperty("value__", "value", reader), type =
                type ?: throw Util.missingProperty("type", "type", reader))
    }

    /**
     * Fields are always written in the order key, value, type; a null object must go through
     * nullSafe().
     */
    public override fun toJson(writer: JsonWriter, value_: CustomerPreference?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("key")
        stringAdapter.toJson(writer, value_.key)
        writer.name("value")
        stringAdapter.toJson(writer, value_.value)
        writer.name("type")
        primitiveTypeAdapter.toJson(writer, value_.type)
        writer.endObject()
    }
}
