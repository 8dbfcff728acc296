/*
 * Converts MarkStopStatusBody to and from a JSON object keyed exception_code, location and
 * timestamp. fromJson matches each key by its index in options, parses its value with an adapter
 * fetched from Moshi once in the constructor, and skips unknown keys. All three fields are
 * required: a JSON null fails as soon as it is read, and an absent key fails only after the object
 * is closed. toJson writes the three keys in the same fixed order.
 */
package com.talsatro.base.api.models.packages

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import com.talsatro.base.api.models.PointLocation

import java.time.OffsetDateTime

/**
 * @see JsonAdapter
 */
class MarkStopStatusBodyJsonAdapter(moshi: Moshi) :
        JsonAdapter<MarkStopStatusBody>() {

    /**
     * The order fixes the indexes 0 to 2 used in fromJson; exception_code is the JSON name of the
     * code property.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("exception_code", "location", "timestamp")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
            String::class.java,
            emptySet(), "code"
    )

    private val pointLocationAdapter: JsonAdapter<PointLocation> =
            moshi.adapter(PointLocation::class.java, emptySet(), "location")

    /**
     * Timestamp parsing is delegated to whatever OffsetDateTime adapter the given Moshi instance
     * supplies.
     */
    private val offsetDateTimeAdapter: JsonAdapter<OffsetDateTime> =
            moshi.adapter(OffsetDateTime::class.java, emptySet(), "timestamp")

    /**
     * Each local stays null until its key is read, and a repeated key overwrites the earlier
     * value.
     */
    override fun fromJson(reader: JsonReader): MarkStopStatusBody {
        var mCode: String? = null
        var mPointLocation: PointLocation? = null
        var mOffsetDateTime: OffsetDateTime? = null

        reader.beginObject()
        while (reader.hasNext()) {
            val selection = reader.selectName(options)
            when (selection) {
                0 -> {
                    // The error names both the Kotlin property code and the JSON key
                    // exception_code.
                    mCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "code",
                        "exception_code", reader
                    )
                }

                1 -> {
                    mPointLocation = pointLocationAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "location", "location", reader
                    )
                }

                2 -> {
                    mOffsetDateTime =
                        offsetDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "timestamp", "timestamp", reader
                        )
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The missing-key checks run in field order, so when several keys are absent, only the
        // first one (code before location before timestamp) is reported.
        return MarkStopStatusBody(
                mCode ?: throw Util.missingProperty("code", "exception_code", reader),
                mPointLocation ?: throw Util.missingProperty("location", "location", reader),
                mOffsetDateTime ?: throw Util.missingProperty("timestamp", "timestamp", reader)
        )
    }

    /**
     * Passing null throws; a caller that needs null output must wrap the adapter with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value_: MarkStopStatusBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("exception_code")
        stringAdapter.toJson(writer, value_.code)
        writer.name("location")
        pointLocationAdapter.toJson(writer, value_.location)
        writer.name("timestamp")
        offsetDateTimeAdapter.toJson(writer, value_.timestamp)
        writer.endObject()
    }

    override fun toString(): String =
            "GeneratedJsonAdapter(MarkStopStatusBody)"
}
