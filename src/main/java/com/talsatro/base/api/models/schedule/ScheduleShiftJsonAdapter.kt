/*
 * Converts ScheduleShift to and from a JSON object with keys id, customer, driver, route, start
 * and end. fromJson collects each key into a nullable local in whatever order the keys arrive and
 * skips unknown keys. It then calls the constructor, throwing if any required key is missing; only
 * route may be absent or null. toJson writes all six keys in a fixed order using the same three
 * adapters.
 */
package com.talsatro.base.api.models.schedule

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.OffsetDateTime

class ScheduleShiftJsonAdapter(moshi: Moshi) :
    JsonAdapter<ScheduleShift>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "customer",
        "driver",
        "route",
        "start",
        "end"
    )

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.javaPrimitiveType!!, emptySet(), "id")

    /**
     * Uses the boxed Long type so a JSON null comes back as null. An absent route and a null route
     * both end up as null.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(
        Long::class.javaObjectType, emptySet(), "route")

    /**
     * Looked up once here for both start and end. The Moshi passed in must supply an
     * OffsetDateTime adapter, since Moshi has none built in.
     */
    private val offsetDateTimeAdapter: JsonAdapter<OffsetDateTime> = moshi.adapter(
        OffsetDateTime::class.java, emptySet(), "start")

    override fun fromJson(reader: JsonReader): ScheduleShift {
        var id: Long? = null
        var customer: Long? = null
        var driver: Long? = null
        var route: Long? = null
        var start: OffsetDateTime? = null
        var end: OffsetDateTime? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Here and below, if a key repeats, the later value overwrites the earlier one.
                0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> customer = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("customer", "customer", reader)
                2 -> driver = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("driver", "driver", reader)
                3 -> route = nullableLongAdapter.fromJson(reader)
                4 -> start = offsetDateTimeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("start", "start", reader)
                5 -> end = offsetDateTimeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("end", "end", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are checked in parameter order, so when several are absent the error names
        // the first of id, customer, driver, start and end.
        return ScheduleShift(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            customer = customer ?: throw Util.missingProperty("customer", "customer", reader),
            driver = driver ?: throw Util.missingProperty("driver", "driver", reader),
            route = route,
            start = start ?: throw Util.missingProperty("start", "start", reader),
            end = end ?: throw Util.missingProperty("end", "end", reader)
        )
    }

    /**
     * The output key order follows the options list, not the order the keys were read in.
     */
    override fun toJson(writer: JsonWriter, value_: ScheduleShift?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("customer")
        longAdapter.toJson(writer, value_.customer)
        writer.name("driver")
        longAdapter.toJson(writer, value_.driver)
        writer.name("route")
        nullableLongAdapter.toJson(writer, value_.route)
        writer.name("start")
        offsetDateTimeAdapter.toJson(writer, value_.start)
        writer.name("end")
        offsetDateTimeAdapter.toJson(writer, value_.end)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ScheduleShift)"
    }
}
