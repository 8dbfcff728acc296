/*
 * Converts DriverStopLocation to and from a JSON object with four keys. Each field goes through a
 * child adapter taken from the Moshi instance passed in, so how PointLocation and Date look in
 * JSON depends on what that instance has registered. Reading gathers values into nullable locals
 * and builds the object only after the closing brace, once all four were seen. Writing always
 * emits all four keys in a fixed order.
 */
package com.talsatro.base.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

/**
 * JsonAdapter to convert [DriverStopLocation] instances to and from JSON.
 */
class DriverStopLocationJsonAdapter(moshi: Moshi) : JsonAdapter<DriverStopLocation>() {
    /**
     * The order of these keys fixes the indices 0 to 3 that selectName returns in fromJson, so any
     * reordering must be matched in the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("location", "start", "end",
            "duration")

    private val pointLocationAdapter: JsonAdapter<PointLocation> = moshi.adapter(PointLocation::class.java,
            emptySet(), "location")

    /**
     * This single Date adapter serves both start and end.
     */
    private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(), "start")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType!!,
            emptySet(), "duration")

    override fun toString(): String = buildString(40) { append("GeneratedJsonAdapter(").append("DriverStopLocation").append(')') }

    override fun fromJson(reader: JsonReader): DriverStopLocation {
        var location: PointLocation? = null
        var start: Date? = null
        var end: Date? = null
        var duration: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the key's index in options, or -1 for any other key; a key that
            // appears twice simply overwrites the earlier value.
            when (reader.selectName(options)) {
                // A key that is present with an explicit JSON null fails here with unexpectedNull,
                // while a key that never appears fails later in missingProperty.
                0 -> location = pointLocationAdapter.fromJson(reader) ?: throw Util.unexpectedNull("location",
                        "location", reader)
                1 -> start = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("start", "start",
                        reader)
                2 -> end = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("end", "end", reader)
                3 -> duration = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("duration",
                        "duration", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The object must be closed before the fields are checked, so the whole object is consumed
        // before any missing-property error is thrown.
        reader.endObject()
        // A key that was never read leaves its local null; for example, input with location, start
        // and end but no duration throws for duration.
        return DriverStopLocation(
                location = location ?: throw Util.missingProperty("location", "location", reader),
                start = start ?: throw Util.missingProperty("start", "start", reader),
                end = end ?: throw Util.missingProperty("end", "end", reader),
                duration = duration ?: throw Util.missingProperty("duration", "duration", reader)
        )
    }

    /**
     * The keys are written with the same child adapters used for reading, so the output follows
     * whatever formats those adapters produce.
     */
    override fun toJson(writer: JsonWriter, value_: DriverStopLocation?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("location")
        pointLocationAdapter.toJson(writer, value_.location)
        writer.name("start")
        dateAdapter.toJson(writer, value_.start)
        writer.name("end")
        dateAdapter.toJson(writer, value_.end)
        writer.name("duration")
        doubleAdapter.toJson(writer, value_.duration)
        writer.endObject()
    }
}
