/*
 * Converts SendMessageBody to and from JSON. All four fields are required and none has a default,
 * so fromJson builds the object with a direct constructor call, with no mask or reflection. It
 * accepts keys in any order, skips unknown ones and throws on a null or absent field. toJson
 * writes the four keys in a fixed order.
 */
package com.talsatro.base.api.models.messaging

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class SendMessageBodyJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SendMessageBody>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("customerId", "from_user", "to_user", "body")

    /**
     * One Long adapter is shared by customerId, from_user and to_user; the name passed to the
     * lookup does not restrict it to customerId.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaPrimitiveType,
        emptySet(), "customerId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "body")

    override fun fromJson(reader: JsonReader): SendMessageBody {
        var _reader: JsonReader = reader
        var customerId: Long? = null
        var fromUserId: Long? = null
        var toUserId: Long? = null
        var body: String? = null
        _reader.beginObject()
        while (_reader.hasNext()) {
            // Indices follow the options order: 0 is customerId, 1 from_user, 2 to_user and 3
            // body. A repeated key keeps its last value.
            when (_reader.selectName(options)) {
                -1 -> {
                    _reader.skipName()
                    _reader.skipValue()
                }
                0 -> customerId = longAdapter.fromJson(_reader) ?: throw unexpectedNull("customerId",
                    "customerId", _reader)
                1 -> fromUserId = longAdapter.fromJson(_reader) ?: throw unexpectedNull("fromUserId",
                    "from_user", _reader)
                2 -> toUserId = longAdapter.fromJson(_reader) ?: throw unexpectedNull("toUserId",
                    "to_user", _reader)
                3 -> body = stringAdapter.fromJson(_reader) ?: throw unexpectedNull("body", "body",
                    _reader)
            }
        }
        _reader.endObject()
        // The checks run in parameter order, so if customerId and body are both missing, the error
        // names customerId.
        return SendMessageBody(
            customerId = customerId ?: throw missingProperty("customerId", "customerId", _reader),
            fromUserId = fromUserId ?: throw missingProperty("fromUserId", "from_user", _reader),
            toUserId = toUserId ?: throw missingProperty("toUserId", "to_user", _reader),
            body = body ?: throw missingProperty("body", "body", _reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SendMessageBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("customerId")
        longAdapter.toJson(writer, value_.customerId)
        writer.name("from_user")
        longAdapter.toJson(writer, value_.fromUserId)
        writer.name("to_user")
        longAdapter.toJson(writer, value_.toUserId)
        writer.name("body")
        stringAdapter.toJson(writer, value_.body)
        writer.endObject()
    }

    /**
     * A capacity of 37 equals the result's length: 21 characters for the prefix, 15 for
     * SendMessageBody and 1 for the closing parenthesis.
     */
    public override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("SendMessageBody").append(')')
    }
}
