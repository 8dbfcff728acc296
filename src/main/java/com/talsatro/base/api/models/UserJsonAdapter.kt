/*
 * Converts User to and from a JSON object keyed id, username, first_name, last_name, email and
 * last_login. fromJson collects each known key into a nullable local, skipping unknown keys, then
 * builds the User after the object closes. id, username, first_name and last_name are required and
 * must be non-null, while email and last_login may be absent or null. toJson writes all six names
 * in a fixed order.
 */
package com.talsatro.base.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

class UserJsonAdapter(moshi: Moshi) : JsonAdapter<User>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "username", "first_name",
        "last_name", "email", "last_login")

    /**
     * The primitive long adapter cannot return null, so a JSON null for id fails when it is read
     * rather than being stored.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!,
            emptySet(), "userId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "username")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "email")

    /**
     * Date has its own adapter from the supplied Moshi; its format and behavior on bad input are
     * decided there.
     */
    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java,
            emptySet(), "lastLogin")

    /**
     * If a key repeats, the later value overwrites the earlier one, since each branch just
     * reassigns its local.
     */
    override fun fromJson(reader: JsonReader): User {
        var userId: Long? = null
        var username: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var email: String? = null
        var lastLogin: Date? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for a required key throws here with both the property name and
                    // the JSON name in the message.
                    userId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "id",
                            reader)
                }

                1 -> {
                    username = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("username", "username", reader)
                }

                2 -> {
                    firstName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("firstName", "first_name", reader)
                }

                3 -> {
                    lastName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastName", "last_name", reader)
                }

                // email and last_login accept JSON null, and an absent key also leaves them null.
                4 -> {
                    email = nullableStringAdapter.fromJson(reader)
                }

                5 -> {
                    lastLogin = nullableDateAdapter.fromJson(reader)
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required values still null here were never present in the object, so missingProperty
        // throws naming the JSON key, e.g. "first_name".
        return User(
            userId = userId ?: throw Util.missingProperty("userId", "id", reader),
            username = username ?: throw Util.missingProperty("username", "username", reader),
            firstName = firstName ?: throw Util.missingProperty("firstName", "first_name",
                    reader),
            lastName = lastName ?: throw Util.missingProperty("lastName", "last_name", reader),
            email = email, lastLogin = lastLogin)
    }

    /**
     * Throws on a null User; callers that need nulls must use nullSafe() as the message states.
     */
    override fun toJson(writer: JsonWriter, value_: User?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.userId)
        writer.name("username")
        stringAdapter.toJson(writer, value_.username)
        writer.name("first_name")
        stringAdapter.toJson(writer, value_.firstName)
        writer.name("last_name")
        stringAdapter.toJson(writer, value_.lastName)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value_.email)
        writer.name("last_login")
        nullableDateAdapter.toJson(writer, value_.lastLogin)
        writer.endObject()
    }

    /**
     * Capacity 26 equals the length of "GeneratedJsonAdapter(User)".
     */
    override fun toString(): String = buildString(26) {
        append("GeneratedJsonAdapter(").append("User").append(')')
    }
}
