/*
 * Converts between CurrentAlriLio and a JSON object whose only known key is id, which maps to
 * routeId. fromJson walks the object once and skips unknown keys. Only after endObject does it
 * check that id was seen. A missing key therefore fails with missingProperty, while an explicit
 * null fails earlier with unexpectedNull. toJson writes the single id field.
 */
package com.talsatro.base.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * ADAPTER - GENERATED CODE
 */
public class CurrentAlriLioJsonAdapter(moshi: Moshi) : JsonAdapter<CurrentAlriLio>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(java.lang.Long.TYPE, emptySet(), "routeId")

    override fun fromJson(reader: JsonReader): CurrentAlriLio {
        var routeIdValue: Long? = null
        reader.beginObject()
        while (true) {
            if (!reader.hasNext()) break
            when (reader.selectName(options)) {
                0 -> {
                    routeIdValue = longAdapter.fromJson(reader)
                    if (routeIdValue == null) throw Util.unexpectedNull("routeId", "id", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                    continue
                }
            }
        }
        reader.endObject()
        // The check runs after endObject so the whole object is consumed first. For input
        // {"other":1}, the loop skips the unknown pair and this line then throws.
        if (routeIdValue == null) throw Util.missingProperty("routeId", "id", reader)
        return CurrentAlriLio(routeId = routeIdValue)
    }

    override fun toJson(writer: JsonWriter, value_: CurrentAlriLio?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.routeId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CurrentAlriLio)"
}
