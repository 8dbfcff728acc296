/*
 * Converts Vehicle to and from a JSON object with keys id, name and nickname. fromJson reads keys
 * in any order into nullable locals, skips unknown ones, and requires non-null id and name while
 * nickname may be null or absent. toJson writes those same three keys; displayName, declared in
 * the class body, is neither read nor written.
 */
package com.talsatro.base.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class VehicleJsonAdapter(moshi: Moshi) : JsonAdapter<Vehicle>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "nickname")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!,
            emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "name")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "nickname")

    /**
     * Repeated keys overwrite earlier values, since each branch just reassigns its local.
     */
    override fun fromJson(reader: JsonReader): Vehicle {
        var id: Long? = null
        var name: String? = null
        var nickname: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // id uses the primitive long adapter, so a JSON null for it throws here rather
                    // than being kept.
                    id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                            reader)
                }

                1 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                }

                2 -> {
                    // nickname accepts JSON null, and an absent key also leaves it null.
                    nickname = nullableStringAdapter.fromJson(reader)
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing id or name throws only now, after the whole object has been consumed.
        return Vehicle(id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            nickname = nickname)
    }

    /**
     * Throws on a null Vehicle; wrap with nullSafe() to write nulls.
     */
    override fun toJson(writer: JsonWriter, value_: Vehicle?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("nickname")
        nullableStringAdapter.toJson(writer, value_.nickname)
        writer.endObject()
    }

    /**
     * Capacity 29 equals the length of "GeneratedJsonAdapter(Vehicle)".
     */
    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("Vehicle").append(')')
    }
}
