/*
 * Reads and writes PreferenceRequest as a JSON object with driver, key and value fields, each
 * through an adapter taken from the given Moshi. fromJson accepts the fields in any order and
 * skips unknown names. It throws if any of the three is null or absent, and absence is checked
 * only after the whole object is read. toJson writes the fields in the fixed order driver, key,
 * value and rejects a null request.
 */
package com.talsatro.base.api.models.preferences

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class PreferenceRequestJsonAdapter(moshi: Moshi) : JsonAdapter<PreferenceRequest>() {
    /**
     * selectName returns positions in this list, matching the when branches 0 to 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("driver", "key", "value")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "driver")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "key")
    private val primitiveAdapter: JsonAdapter<Primitive> = moshi.adapter(Primitive::class.java, emptySet(), "value")

    override fun fromJson(reader: JsonReader): PreferenceRequest {
        // Each stays null until read, so a null after the loop means the field was absent.
        var driver: Long? = null
        var key: String? = null
        var value: Primitive? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated name overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> {
                    driver = longAdapter.fromJson(reader) ?: throw unexpectedNull("driver", "driver", reader)
                }
                1 -> {
                    key = stringAdapter.fromJson(reader) ?: throw unexpectedNull("key", "key", reader)
                }
                2 -> {
                    // The value is passed whole to the Primitive adapter, so that adapter decides
                    // its JSON shape.
                    value = primitiveAdapter.fromJson(reader) ?: throw unexpectedNull("value__", "value", reader)
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PreferenceRequest(
            driver = driver ?: throw missingProperty("driver", "driver", reader),
            key = key ?: throw missingProperty("key", "key", reader),
            value = value ?: throw missingProperty("value__", "value", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: PreferenceRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("driver")
        longAdapter.toJson(writer, value_.driver)
        writer.name("key")
        stringAdapter.toJson(writer, value_.key)
        writer.name("value")
        primitiveAdapter.toJson(writer, value_.value)
        writer.endObject()
    }

    /**
     * The capacity of 39 matches the exact length of the returned label.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("PreferenceRequest").append(')')
    }
}
