/*
 * Converts DVIRReportPoints objects to and from JSON objects with the keys id, inspection_point,
 * value, is_warning and is_error, using Moshi's streaming reader and writer. fromJson matches each
 * key against a prebuilt options table and hands the value to one of three type adapters fetched
 * once from the Moshi instance in the constructor. It holds the values in nullable locals until
 * the object closes. Unknown keys are skipped, a JSON null on a known key throws, and any key that
 * never appears throws after the object ends. toJson writes all five keys in a fixed order.
 */
package com.talsatro.base.api.models.dvir

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DVIRReportPointsJsonAdapter(moshi: Moshi) : JsonAdapter<DVIRReportPoints>() {

    /**
     * The position of each name here is the index that selectName returns, so reordering this list
     * means renumbering the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "inspection_point", "value", "is_warning", "is_error")
    /**
     * One primitive long adapter reads and writes both id and inspection_point, even though only
     * the name id is passed here.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "id")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "value")
    /**
     * Shared by is_warning and is_error.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "isWarning")


    /**
     * Each local stays null until its key is read, so a null after the loop can only mean the key
     * was absent.
     */
    override fun fromJson(reader: JsonReader): DVIRReportPoints {
        var id: Long? = null
        var inspectionPointId: Long? = null
        var value: String? = null
        var isWarning: Boolean? = null
        var isError: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // For example, the key is_warning yields 3, and a key not in options yields -1.
            when (reader.selectName(options)) {
                0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> inspectionPointId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("inspectionPointId", "inspection_point", reader)
                2 -> value = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value", reader)
                3 -> isWarning = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isWarning", "is_warning", reader)
                4 -> isError = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isError", "is_error", reader)
                -1 -> {
                    // Both the unknown name and its value must be consumed, or the next hasNext
                    // and selectName would land on the leftover value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The checks run in declaration order, so the first absent key is the one reported.
        if (id == null) throw Util.missingProperty("id", "id", reader)
        if (inspectionPointId == null) throw Util.missingProperty("inspectionPointId", "inspection_point", reader)
        if (value == null) throw Util.missingProperty("value__", "value", reader)
        if (isWarning == null) throw Util.missingProperty("isWarning", "is_warning", reader)
        if (isError == null) throw Util.missingProperty("isError", "is_error", reader)
        return DVIRReportPoints(id = id, inspectionPointId = inspectionPointId, value = value, isWarning = isWarning, isError = isError)
    }

    /**
     * A null top-level value is rejected here rather than written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: DVIRReportPoints?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("id")
            longAdapter.toJson(writer, value_.id)
            writer.name("inspection_point")
            longAdapter.toJson(writer, value_.inspectionPointId)
            writer.name("value")
            stringAdapter.toJson(writer, value_.value)
            writer.name("is_warning")
            booleanAdapter.toJson(writer, value_.isWarning)
            writer.name("is_error")
            booleanAdapter.toJson(writer, value_.isError)
            writer.endObject()
        }
    }

    /**
     * Returns a fixed label, so every instance prints the same.
     */
    override fun toString(): String {
        val sb = java.lang.StringBuilder(38)
        sb.append("GeneratedJsonAdapter(DVIRReportPoints)")
        val string = sb.toString()
        return string
    }
}
