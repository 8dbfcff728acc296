/*
 * Converts NotificationEvent to and from JSON. Reading first fills local nullable holders for id,
 * user, event_type and event_data, and builds the object only after the closing brace. Required
 * fields fail in two ways: an adapter returning null raises unexpectedNull while reading, and a
 * key that never appears raises missingProperty at construction. Only event_data may be null or
 * missing, and its parsing goes to whatever adapter Moshi supplies for NotificationEventData.
 */
package com.talsatro.base.api.models.notifications

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class NotificationEventJsonAdapter(moshi: Moshi) : JsonAdapter<NotificationEvent>() {
    private val options = JsonReader.Options.of("id", "user", "event_type", "event_data")

    private val longAdapter = moshi.adapter<Long>(Long::class.java, emptySet(), "id")

    private val intAdapter = moshi.adapter<Int>(Int::class.java, emptySet(), "user")

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "eventType")

    private val nullableNotificationEventDataAdapter = moshi.adapter<NotificationEventData?>(NotificationEventData::class.java, emptySet(), "eventData")

    /**
     * For example, {"id":5,"user":2,"event_type":"x"} yields eventData null, while the same object
     * without user fails at construction.
     */
    override fun fromJson(reader: JsonReader): NotificationEvent {
        var id: Long? = null
        var user: Int? = null
        var eventType: String? = null
        var eventData: NotificationEventData? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key overwrites the earlier value; unexpectedNull is given both the
                // property name and the JSON key, which differ for eventType.
                0 -> id = longAdapter.fromJson(reader)
                    ?: throw unexpectedNull("id", "id", reader)
                1 -> user = intAdapter.fromJson(reader)
                    ?: throw unexpectedNull("user", "user", reader)
                2 -> eventType = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("eventType", "event_type", reader)

                3 -> eventData = nullableNotificationEventDataAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each ?: throw fires only for a required key that is absent from the whole object.
        return NotificationEvent(
            id = id ?: throw missingProperty("id", "id", reader),
            user = user ?: throw missingProperty("user", "user", reader),
            eventType = eventType ?: throw missingProperty("eventType", "event_type", reader),
            eventData = eventData,
        )
    }

    override fun toJson(writer: JsonWriter, value_: NotificationEvent?) {
        // Writing needs a non-null event; null has to be handled by a wrapping adapter.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("user")
        intAdapter.toJson(writer, value_.user)
        writer.name("event_type")
        stringAdapter.toJson(writer, value_.eventType)
        writer.name("event_data")
        nullableNotificationEventDataAdapter.toJson(writer, value_.eventData)
        writer.endObject()
    }

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("NotificationEvent").append(')')
    }
}
