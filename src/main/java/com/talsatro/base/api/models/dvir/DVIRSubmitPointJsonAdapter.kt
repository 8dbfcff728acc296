/*
 * Converts DVIRSubmitPoint objects to and from two-key JSON objects holding value and
 * inspection_point. fromJson reads the keys in any order, skips unknown keys and requires both
 * known keys to be present and non-null. toJson writes them in a fixed order.
 */
package com.talsatro.base.api.models.dvir

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DVIRSubmitPointJsonAdapter(moshi: Moshi) : JsonAdapter<DVIRSubmitPoint>() {

    /**
     * Index 0 is value and index 1 is inspection_point, which matches the when branches in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("value", "inspection_point")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "value")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "inspectionPointId")

    /**
     * For example, {"inspection_point":5,"value":"ok","x":1} gives value "ok" and
     * inspectionPointId 5, and the unknown key x is discarded.
     */
    override fun fromJson(reader: JsonReader): DVIRSubmitPoint {
        var value: String? = null
        var inspectionPointId: Long? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> value = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value", reader)
                1 -> inspectionPointId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("inspectionPointId", "inspection_point", reader)
                -1 -> {
                    // Consuming the unmatched name and then its value keeps the reader positioned
                    // on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // These checks run only after the whole object has been consumed, so an absent key is
        // caught here rather than inside the loop.
        if (value == null) throw Util.missingProperty("value__", "value", reader)
        if (inspectionPointId == null) throw Util.missingProperty("inspectionPointId", "inspection_point", reader)
        return DVIRSubmitPoint(value = value, inspectionPointId = inspectionPointId)
    }

    /**
     * A null value throws, so this adapter must be wrapped with nullSafe wherever a null point can
     * occur.
     */
    override fun toJson(writer: JsonWriter, value_: DVIRSubmitPoint?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The keys always come out as value first and then inspection_point, whatever order they
        // were read in.
        writer.beginObject()
        writer.name("value")
        stringAdapter.toJson(writer, value_.value)
        writer.name("inspection_point")
        longAdapter.toJson(writer, value_.inspectionPointId)
        writer.endObject()
    }

    override fun toString(): String {
        val sb = java.lang.StringBuilder(37)
        sb.append("GeneratedJsonAdapter(DVIRSubmitPoint)")
        val string = sb.toString()
        return string
    }
}
