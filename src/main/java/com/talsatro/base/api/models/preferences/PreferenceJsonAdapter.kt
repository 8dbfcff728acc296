/*
 * Converts Preference to and from a JSON object with the fields id, driver, key, value, created
 * and modified, handing each field to an adapter taken from the supplied Moshi. fromJson reads
 * fields in any order into nullable locals and skips unknown names. It builds the Preference only
 * after the object closes, so a missing or null field throws. toJson writes all six fields in a
 * fixed order. The two Long fields share one adapter, and the two timestamps share another.
 */
package com.talsatro.base.api.models.preferences

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.time.OffsetDateTime

class PreferenceJsonAdapter(moshi: Moshi) : JsonAdapter<Preference>() {
    /**
     * selectName returns positions in this list, so the when branches 0 to 5 must follow this
     * order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "driver",
        "key",
        "value",
        "created",
        "modified"
    )

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "id")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "key")
    private val primitiveAdapter: JsonAdapter<Primitive> = moshi.adapter(Primitive::class.java, emptySet(), "value")
    /**
     * Shared by created and modified; it is looked up once, when this adapter is constructed.
     */
    private val offsetDateTimeAdapter: JsonAdapter<OffsetDateTime> = moshi.adapter(OffsetDateTime::class.java, emptySet(), "created")

    override fun fromJson(reader: JsonReader): Preference {
        // Each local stays null until its field is read, so a null left after the loop means the
        // field was absent.
        var id: Long? = null
        var driver: Long? = null
        var key: String? = null
        var value: Primitive? = null
        var created: OffsetDateTime? = null
        var modified: OffsetDateTime? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // If a name appears twice, the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null is rejected here, separately from an absent field,
                    // which is caught after the loop.
                    id = longAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
                }
                1 -> {
                    driver = longAdapter.fromJson(reader) ?: throw unexpectedNull("driver", "driver", reader)
                }
                2 -> {
                    key = stringAdapter.fromJson(reader) ?: throw unexpectedNull("key", "key", reader)
                }
                3 -> {
                    value = primitiveAdapter.fromJson(reader) ?: throw unexpectedNull("value__", "value", reader)
                }
                4 -> {
                    created = offsetDateTimeAdapter.fromJson(reader) ?: throw unexpectedNull("created", "created", reader)
                }
                5 -> {
                    modified = offsetDateTimeAdapter.fromJson(reader) ?: throw unexpectedNull("modified", "modified", reader)
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The object is fully consumed before any missing field is reported.
        reader.endObject()
        return Preference(
            id = id ?: throw missingProperty("id", "id", reader),
            driver = driver ?: throw missingProperty("driver", "driver", reader),
            key = key ?: throw missingProperty("key", "key", reader),
            value = value ?: throw missingProperty("value__", "value", reader),
            created = created ?: throw missingProperty("created", "created", reader),
            modified = modified ?: throw missingProperty("modified", "modified", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Preference?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("driver")
        longAdapter.toJson(writer, value_.driver)
        writer.name("key")
        stringAdapter.toJson(writer, value_.key)
        writer.name("value")
        primitiveAdapter.toJson(writer, value_.value)
        writer.name("created")
        offsetDateTimeAdapter.toJson(writer, value_.created)
        writer.name("modified")
        offsetDateTimeAdapter.toJson(writer, value_.modified)
        writer.endObject()
    }

    /**
     * The capacity of 32 matches the exact length of the returned label.
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("Preference").append(')')
    }
}
