/*
 * Converts UserNotificationResponse to and from a JSON object with the keys results, previous and
 * next. fromJson matches each key by its index in options and hands the value to a list or string
 * adapter that is built once in the constructor. It records in a bitmask which optional keys
 * appeared. It then calls either the plain constructor or a cached reflective defaults
 * constructor, so absent links take their declared defaults. toJson always writes the three keys
 * in the same order.
 */
package com.talsatro.base.api.models.notifications

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

/**
 * @see JsonAdapter
 */
class UserNotificationResponseJsonAdapter(moshi: Moshi) :
        JsonAdapter<UserNotificationResponse>() {

    /**
     * The name order fixes the indexes 0, 1 and 2 that selectName returns, and these must match
     * the branches in fromJson.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("results", "previous", "next")

    /**
     * The list element type is passed through a parameterized List type, so each element is parsed
     * by the UserNotification adapter registered in Moshi.
     */
    private val listOfUserNotificationAdapter: JsonAdapter<List<UserNotification>> =
            moshi.adapter(
                    Types.newParameterizedType(List::class.java, UserNotification::class.java),
                    emptySet(), "results"
            )

    /**
     * Both previous and next share this adapter, and because it may return null, JSON null is
     * accepted for both.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
            String::class.java,
            emptySet(), "previous"
    )

    /**
     * The reflective lookup is cached across calls, and volatile makes it visible across threads;
     * if two threads race, the lookup just repeats.
     */
    @Volatile
    private var constructorRef: Constructor<UserNotificationResponse>? = null

    override fun fromJson(reader: JsonReader): UserNotificationResponse {
        var mResults: List<UserNotification>? = null
        var mPrevious: String? = null
        var mNext: String? = null

        // A set bit means that parameter takes its default; starting at -1 marks every parameter
        // as defaulted until its key is read.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            val selection = reader.selectName(options)
            when (selection) {
                0 -> {
                    // A JSON null here fails at once; results has no default, so its bit 0 is
                    // never cleared.
                    mResults = listOfUserNotificationAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "results", "results", reader
                    )
                }

                1 -> {
                    mPrevious = nullableStringAdapter.fromJson(reader)
                    // Record that previous was present so its default value is not applied
                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    mNext = nullableStringAdapter.fromJson(reader)
                    // Record that next was present so its default value is not applied
                    mask0 = mask0 and 4.inv()
                }

                -1 -> {
                    // Keys not in options are skipped together with their values, so extra fields
                    // do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // This is equal only when previous and next were both read, since -1 with bits 2 and 4
        // cleared gives 0xfffffff9.
        if (mask0 == 0xfffffff9.toInt()) {
            return UserNotificationResponse(
                    mResults ?: throw Util.missingProperty(
                        "results", "results", reader
                    ), mPrevious, mNext
            )
        } else {
            // This path runs when an optional key was missing; for example, if only next was read,
            // the mask is 0xfffffffb, so the defaults constructor gives previous its default null.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<UserNotificationResponse>? = constructorRef
                    ?: UserNotificationResponse::class.java.getDeclaredConstructor(
                            List::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER
                    )
                            .also { constructorRef = it }
            // A missing results key throws even on the defaults path; the trailing null fills the
            // marker parameter.
            val result = localConstructor!!.newInstance(
                    mResults ?: throw Util.missingProperty("results", "results", reader), mPrevious,
                    mNext, mask0, /* DefaultConstructorMarker */
                    null
            )
            return result
        }
    }

    /**
     * A null value throws instead of writing JSON null, and previous and next are passed to the
     * nullable adapter as they are.
     */
    override fun toJson(writer: JsonWriter, value_: UserNotificationResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("results")
        listOfUserNotificationAdapter.toJson(writer, value_.results)
        writer.name("previous")
        nullableStringAdapter.toJson(writer, value_.previous)
        writer.name("next")
        nullableStringAdapter.toJson(writer, value_.next)
        writer.endObject()
    }

    override fun toString(): String =
            "GeneratedJsonAdapter(UserNotificationResponse)"
}
