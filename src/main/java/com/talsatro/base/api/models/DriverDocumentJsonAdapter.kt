/*
 * DriverDocumentJsonAdapter converts DriverDocument to and from JSON using the snake_case keys the
 * server sends. fromJson scans the object's keys once, storing each known value in a nullable
 * local variable. It then builds the object, failing if id, driver or document_type is absent or
 * null. toJson writes the same six keys back in a fixed order, and authHeader is never part of the
 * JSON.
 */
package com.talsatro.base.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DriverDocumentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DriverDocument>() {
    /**
     * The position of each name here is the value selectName returns, and the branches in fromJson
     * depend on it, so reordering these names means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "driver",
        "document_type", "expiration", "image_mobile_url", "send_notification")

    /**
     * One long adapter is shared by the id and driver fields.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!,
        emptySet(), "id")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!,
        emptySet(), "documentType")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "expiration")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "sendNotification")

    @Volatile
    private var constructorRef: Constructor<DriverDocument>? = null

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(DriverDocument)")
    }

    /**
     * Keeping each field as a nullable local lets the code tell a key that never appeared from one
     * that held a value. If a key is repeated, the later value overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): DriverDocument {
        var id: Long? = null
        var driver: Long? = null
        var documentType: Int? = null
        var expiration: String? = null
        var imageUrl: String? = null
        var sendNotification: Boolean? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra server fields
                    // do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A present but null id is reported here as unexpectedNull, while an absent id
                    // is reported after the loop as missingProperty.
                    id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)

                }

                1 -> {
                    driver = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("driver", "driver",
                        reader)

                }

                2 -> {
                    documentType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("documentType",
                        "document_type", reader)
                }

                3 -> {
                    // expiration, image_mobile_url and send_notification accept both null and
                    // absence, and either way they stay null.
                    expiration = nullableStringAdapter.fromJson(reader)

                }

                4 -> {
                    imageUrl = nullableStringAdapter.fromJson(reader)

                }

                5 -> {
                    sendNotification = nullableBooleanAdapter.fromJson(reader)

                }
            }
        }
        reader.endObject()

        // authHeader is not passed here, so it takes its constructor default.
        return DriverDocument(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            driver = driver ?: throw Util.missingProperty("driver", "driver", reader),
            documentType = documentType ?: throw Util.missingProperty("documentType", "document_type",
                reader),
            expiration = expiration,
            imageUrl = imageUrl,
            sendNotification = sendNotification
        )
    }

    /**
     * A null value throws immediately, so callers that need to write null must wrap this adapter
     * with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value_: DriverDocument?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        this.longAdapter.toJson(writer, value_.id)
        writer.name("driver")
        this.longAdapter.toJson(writer, value_.driver)
        writer.name("document_type")
        this.intAdapter.toJson(writer, value_.documentType)
        writer.name("expiration")
        this.nullableStringAdapter.toJson(writer, value_.expiration)
        writer.name("image_mobile_url")
        this.nullableStringAdapter.toJson(writer, value_.imageUrl)
        writer.name("send_notification")
        this.nullableBooleanAdapter.toJson(writer, value_.sendNotification)
        writer.endObject()
    }

}
