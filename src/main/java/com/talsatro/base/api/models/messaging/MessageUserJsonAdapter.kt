/*
 * Maps MessageUser to and from JSON, turning snake_case keys into the Kotlin properties. fromJson
 * reads keys in any order into nullable locals and tracks in a bit mask which defaulted properties
 * appeared. If all five did, it calls the primary constructor directly. Otherwise it calls
 * Kotlin's synthetic defaults constructor, found by reflection and cached, passing the mask so
 * that absent properties take their declared defaults. toJson writes all six keys in a fixed
 * order.
 */
package com.talsatro.base.api.models.messaging

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import java.lang.reflect.Constructor
import java.util.Date

class MessageUserJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MessageUser>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "username", "first_name",
        "last_name", "email", "last_login")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaPrimitiveType,
        emptySet(), "userId")

    /**
     * One non-null String adapter serves username, first_name and last_name, so a JSON null in any
     * of them throws instead of falling back to "".
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "username")

    /**
     * Because email uses the nullable adapter, an explicit JSON null yields null, while a missing
     * key yields the default "".
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "email")

    private val nullableDateAdapter: JsonAdapter<Date?> =
        moshi.adapter<Date?>(Date::class.java, emptySet(), "lastLogin")

    /**
     * Holds the synthetic constructor once it has been looked up; threads racing on first use may
     * each look it up, and every result is equivalent.
     */
    @Volatile
    private var constructorRef: Constructor<MessageUser>? = null

    override fun fromJson(reader: JsonReader): MessageUser {
        var _reader: JsonReader = reader
        // Starts with every bit set. Bits 1 to 5 stand for username, firstName, lastName, email
        // and lastLogin in parameter order, and each is cleared when its key is read. Bit 0 is
        // never cleared because userId has no default.
        var mask = -1
        var userId: Long? = null
        var username: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var email: String? = null
        var lastLogin: Date? = null
        _reader.beginObject()
        while (_reader.hasNext()) {
            when (_reader.selectName(options)) {
                -1 -> {
                    _reader.skipName()
                    _reader.skipValue()
                }
                // The id is required: a JSON null throws here, and an absent id throws
                // missingProperty on either construction path.
                0 -> userId = longAdapter.fromJson(_reader) ?: throw unexpectedNull("userId", "id",
                    _reader)
                1 -> {
                    username = stringAdapter.fromJson(_reader) ?: throw unexpectedNull("username",
                        "username", _reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    firstName = stringAdapter.fromJson(_reader) ?: throw unexpectedNull("firstName",
                        "first_name", _reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    lastName = stringAdapter.fromJson(_reader) ?: throw unexpectedNull("lastName",
                        "last_name", _reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    email = nullableStringAdapter.fromJson(_reader)
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    lastLogin = nullableDateAdapter.fromJson(_reader)
                    mask = mask and 0xffffffdf.toInt()
                }
            }
        }
        _reader.endObject()
        // All defaulted properties were present: call the primary constructor directly
        if (mask == 0xffffffc1.toInt()) {
            // Reached only when bits 1 to 5 are all clear: -1 with 0x3e removed is 0xffffffc1.
            // Each String was then set by a non-null adapter, so the casts hold.
            return MessageUser(
            userId = userId ?: throw missingProperty("userId", "id", _reader),
            username = username as String,
            firstName = firstName as String,
            lastName = lastName as String,
            email = email,
            lastLogin = lastLogin
            )
        } else {
            // With only id and username present the mask is 0xfffffffd, so this path runs; the set
            // bits give firstName, lastName and email "" and lastLogin null.
            val localConstructor = this.constructorRef ?:
                MessageUser::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    Date::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }

            return localConstructor.newInstance(
            userId ?: throw missingProperty("userId", "id", _reader),
            username,
            firstName,
            lastName,
            email,
            lastLogin,
            mask,
            /*DefaultConstructorMarker*/null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: MessageUser?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Whether a null email or last_login is actually written depends on the writer's
        // serializeNulls setting.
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

    public override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("MessageUser").append(')')
    }
}
