/*
 * Turns a NotificationEventData object to and from JSON by hand, mapping the keys route, route_day
 * and route_day_id onto route, alriLio and alriLioId. fromJson walks the object once, matches each
 * name against the prebuilt options table and hands the value to one of the two nullable adapters
 * built in the constructor. toJson writes all three keys in that same order, writing whatever null
 * a field holds.
 */
package com.talsatro.base.api.models.notifications

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NotificationEventDataJsonAdapter(moshi: Moshi) : JsonAdapter<NotificationEventData>() {
    private val options = JsonReader.Options.of("route", "route_day", "route_day_id")

    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "route")

    private val nullableLongAdapter = moshi.adapter<Long?>(Long::class.javaObjectType, emptySet(), "alriLioId")

    override fun fromJson(reader: JsonReader): NotificationEventData {
        var route: String? = null
        var alriLio: String? = null
        var alriLioId: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the index of the name within options, so 0, 1 and 2 follow route,
            // route_day and route_day_id; a key seen twice keeps its last value, and a key never
            // seen stays null.
            when (reader.selectName(options)) {
                0 -> route = nullableStringAdapter.fromJson(reader)
                1 -> alriLio = nullableStringAdapter.fromJson(reader)
                2 -> alriLioId = nullableLongAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NotificationEventData(
            route = route,
            alriLio = alriLio,
            alriLioId = alriLioId
        )
    }

    override fun toJson(writer: JsonWriter, value_: NotificationEventData?) {
        if (value_ == null) {
            // Only a non-null object can be written here; a null value has to be handled by a
            // wrapping adapter.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("route")
        nullableStringAdapter.toJson(writer, value_.route)
        writer.name("route_day")
        nullableStringAdapter.toJson(writer, value_.alriLio)
        writer.name("route_day_id")
        nullableLongAdapter.toJson(writer, value_.alriLioId)
        writer.endObject()
    }

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("NotificationEventData").append(')')
    }
}
