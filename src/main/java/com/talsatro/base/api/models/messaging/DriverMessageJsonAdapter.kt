/*
 * Converts DriverMessage to and from JSON with Moshi, mapping the Kotlin properties from and to
 * onto the JSON keys from_user and to_user. Reading walks the object once, matching keys against a
 * fixed option list, rejecting explicit nulls for id and dt, and recording in a bit mask which
 * defaultable fields appeared. If all five appeared, the primary constructor is called; otherwise
 * a cached reflective handle to Kotlin's synthetic defaults constructor fills in the absent ones.
 * Writing emits the seven keys in a fixed order and refuses a null message.
 */
package com.talsatro.base.api.models.messaging

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.OffsetDateTime

class DriverMessageJsonAdapter(moshi: Moshi) : JsonAdapter<DriverMessage>() {
    /**
     * Key order matters: selectName returns an index into this list, and the when branches 0 to 6
     * in fromJson depend on it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "dt",
        "read",
        "body",
        "priority",
        "from_user",
        "to_user",
    )
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "id")
    private val offsetDateTimeAdapter: JsonAdapter<OffsetDateTime> =
        moshi.adapter(OffsetDateTime::class.java, emptySet(), "dt")
    private val nullableOffsetDateTimeAdapter: JsonAdapter<OffsetDateTime?> =
        moshi.adapter(OffsetDateTime::class.java, emptySet(), "read")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "body")
    /**
     * Serves both from and to, since both hold a MessageUser.
     */
    private val nullableMessageUserAdapter: JsonAdapter<MessageUser?> =
        moshi.adapter(MessageUser::class.java, emptySet(), "from")

    /**
     * Holds the handle after the first reflective lookup; Volatile makes the stored handle visible
     * to other threads that parse later messages.
     */
    @Volatile
    private var constructorRef: Constructor<DriverMessage>? = null

    override fun fromJson(reader: JsonReader): DriverMessage {
        // Starts with every bit set. Bits 2 through 6 stand for read, body, priority, from and to,
        // and each bit is cleared when its key is read, even if the value is null.
        var constructorMask = -1
        var id: Long? = null
        var dt: OffsetDateTime? = null
        var read: OffsetDateTime? = null
        var body: String? = null
        var priority: String? = null
        var from: MessageUser? = null
        var to: MessageUser? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = longAdapter.fromJson(reader)
                    // An explicit JSON null for id fails here, while an absent id fails only after
                    // the object ends.
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                1 -> {
                    dt = offsetDateTimeAdapter.fromJson(reader)
                    if (dt == null) {
                        throw Util.unexpectedNull("dt", "dt", reader)
                    }
                }
                2 -> {
                    read = nullableOffsetDateTimeAdapter.fromJson(reader)
                    constructorMask = constructorMask and 0xfffffffb.toInt()
                }
                3 -> {
                    body = nullableStringAdapter.fromJson(reader)
                    constructorMask = constructorMask and 0xfffffff7.toInt()
                }
                4 -> {
                    priority = nullableStringAdapter.fromJson(reader)
                    constructorMask = constructorMask and 0xffffffef.toInt()
                }
                5 -> {
                    from = nullableMessageUserAdapter.fromJson(reader)
                    constructorMask = constructorMask and 0xffffffdf.toInt()
                }
                6 -> {
                    to = nullableMessageUserAdapter.fromJson(reader)
                    constructorMask = constructorMask and 0xffffffbf.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffff83 is the mask with bits 2 to 6 all cleared, meaning every defaultable key was
        // present and no defaults are needed.
        return if (constructorMask == 0xffffff83.toInt()) {
            DriverMessage(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                dt = dt ?: throw Util.missingProperty("dt", "dt", reader),
                read = read,
                body = body,
                priority = priority,
                from = from,
                to = to
            )
        } else {
            // Set bits tell the synthetic constructor which parameters take their declared
            // defaults. For example, JSON with only id, dt and body leaves the mask at 0xfffffff7,
            // so read, priority, from and to become null.
            val localConstructor = constructorRef ?: DriverMessage::class.java.getDeclaredConstructor(
                Long::class.javaPrimitiveType,
                OffsetDateTime::class.java,
                OffsetDateTime::class.java,
                String::class.java,
                String::class.java,
                MessageUser::class.java,
                MessageUser::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            // The trailing null fills the DefaultConstructorMarker slot.
            localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                dt ?: throw Util.missingProperty("dt", "dt", reader),
                read,
                body,
                priority,
                from,
                to,
                constructorMask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: DriverMessage?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("dt")
        offsetDateTimeAdapter.toJson(writer, value_.dt)
        writer.name("read")
        nullableOffsetDateTimeAdapter.toJson(writer, value_.read)
        writer.name("body")
        nullableStringAdapter.toJson(writer, value_.body)
        writer.name("priority")
        nullableStringAdapter.toJson(writer, value_.priority)
        writer.name("from_user")
        nullableMessageUserAdapter.toJson(writer, value_.from)
        writer.name("to_user")
        nullableMessageUserAdapter.toJson(writer, value_.to)
        writer.endObject()
    }

    /**
     * 35 is the exact length of GeneratedJsonAdapter(DriverMessage).
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("DriverMessage").append(')')
    }
}
