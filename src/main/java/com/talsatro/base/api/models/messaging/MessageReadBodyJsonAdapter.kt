/*
 * Converts a JSON object with one required "read" timestamp to and from MessageReadBody. The
 * timestamp itself is handled by the OffsetDateTime adapter that the supplied Moshi provides.
 * fromJson fails unless a non-null "read" arrives, and toJson writes only that field.
 */
package com.talsatro.base.api.models.messaging

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import java.time.OffsetDateTime

class MessageReadBodyJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MessageReadBody>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("read")
    /**
     * Looked up once in the constructor, so a Moshi that can't supply an OffsetDateTime adapter
     * fails here rather than on the first parse.
     */
    private val offsetDateTimeAdapter: JsonAdapter<OffsetDateTime> =
        moshi.adapter<OffsetDateTime>(OffsetDateTime::class.java, emptySet(), "read")

    override fun fromJson(reader: JsonReader): MessageReadBody {
        var _reader: JsonReader = reader
        var read: OffsetDateTime? = null
        _reader.beginObject()
        while (_reader.hasNext()) {
            // selectName returns the key's index in options, so 0 means "read". Any other key
            // gives -1, and its value is skipped whole, nested objects included.
            when (_reader.selectName(options)) {
                -1 -> {
                    _reader.skipName()
                    _reader.skipValue()
                }
                0 -> {
                    // A JSON null is rejected here rather than treated as absent, and a repeated
                    // key overwrites the earlier value.
                    read =
                        offsetDateTimeAdapter.fromJson(_reader)
                            ?: throw unexpectedNull("read", "read", _reader)
                }
            }
        }
        _reader.endObject()
        return MessageReadBody(
                read = read ?: throw missingProperty("read", "read", _reader),
            )
    }

    override fun toJson(writer: JsonWriter, value_: MessageReadBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("read")
        offsetDateTimeAdapter.toJson(writer, value_.read)
        writer.endObject()
    }

    public override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("MessageReadBody").append(')')
    }
}
