package com.talsatro.base.api.models.messaging

import Yb.D_2
import Yb.H_2
import Yb.r_2
import Yb.w_2
import ac.c_2
import java.lang.reflect.Constructor
import java.time.OffsetDateTime

class DriverMessageJsonAdapter(moshi: H_2) : r_2<DriverMessage>() {
    /**
     * The when branches in fromJson match on each name's position in this list, so keep both in
     * the same order.
     */
    private val options: w_2.a_2 = w_2.a_2.a(
        "id",
        "dt",
        "read",
        "body",
        "priority",
        "from_user",
        "to_user",
    )
    private val longAdapter: r_2<Long> =
        moshi.b(Long::class.javaPrimitiveType!!, emptySet(), "id")
    private val offsetDateTimeAdapter: r_2<OffsetDateTime> =
        moshi.b(OffsetDateTime::class.java, emptySet(), "dt")
    private val nullableOffsetDateTimeAdapter: r_2<OffsetDateTime?> =
        moshi.b(OffsetDateTime::class.java, emptySet(), "read")
    private val nullableStringAdapter: r_2<String?> =
        moshi.b(String::class.java, emptySet(), "body")
    private val nullableMessageUserAdapter: r_2<MessageUser?> =
        moshi.b(MessageUser::class.java, emptySet(), "from")

    /**
     * Concurrent first calls may each look the constructor up; they store the same constructor, so
     * the race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<DriverMessage>? = null

    override fun fromJson(reader: w_2): DriverMessage {
        // Bit n stands for constructor parameter n and is cleared when that key is read. id and dt
        // have no default, so they have no bit.
        var constructorMask = -1
        var id: Long? = null
        var dt: OffsetDateTime? = null
        var read: OffsetDateTime? = null
        var body: String? = null
        var priority: String? = null
        var from: MessageUser? = null
        var to: MessageUser? = null
        reader.Z0()
        while (reader.hasNext()) {
            when (reader.x(options)) {
                0 -> {
                    id = longAdapter.fromJson(reader)
                    // An explicit JSON null for a required field fails here; a missing key fails
                    // after the loop instead.
                    if (id == null) {
                        throw c_2.m("id", "id", reader)
                    }
                }
                1 -> {
                    dt = offsetDateTimeAdapter.fromJson(reader)
                    if (dt == null) {
                        throw c_2.m("dt", "dt", reader)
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
                    reader.A()
                    reader.c0()
                }
            }
        }
        reader.C0()
        // 0xffffff83 is -1 with bits 2 to 6 (4+8+16+32+64 = 124) cleared, so every optional key
        // was present and no defaults are needed.
        return if (constructorMask == 0xffffff83.toInt()) {
            DriverMessage(
                id = id ?: throw c_2.g("id", "id", reader),
                dt = dt ?: throw c_2.g("dt", "dt", reader),
                read = read,
                body = body,
                priority = priority,
                from = from,
                to = to
            )
        } else {
            // Kotlin's default-argument constructor takes the mask, and each bit still set makes
            // it use that parameter's default. For example, a missing read key leaves mask
            // 0xffffff87, so read becomes null.
            val localConstructor = constructorRef ?: DriverMessage::class.java.getDeclaredConstructor(
                Long::class.javaPrimitiveType,
                OffsetDateTime::class.java,
                OffsetDateTime::class.java,
                String::class.java,
                String::class.java,
                MessageUser::class.java,
                MessageUser::class.java,
                Int::class.javaPrimitiveType,
                c_2.c
            ).also { constructorRef = it }
            localConstructor.newInstance(
                id ?: throw c_2.g("id", "id", reader),
                dt ?: throw c_2.g("dt", "dt", reader),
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

    override fun toJson(writer: D_2, value_: DriverMessage?) {
        if (value_ == null) {
            // A null value is rejected instead of being written as JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.b()
        writer.w("id")
        longAdapter.toJson(writer, value_.id)
        writer.w("dt")
        offsetDateTimeAdapter.toJson(writer, value_.dt)
        writer.w("read")
        nullableOffsetDateTimeAdapter.toJson(writer, value_.read)
        writer.w("body")
        nullableStringAdapter.toJson(writer, value_.body)
        writer.w("priority")
        nullableStringAdapter.toJson(writer, value_.priority)
        writer.w("from_user")
        nullableMessageUserAdapter.toJson(writer, value_.from)
        writer.w("to_user")
        nullableMessageUserAdapter.toJson(writer, value_.to)
        writer.u()
    }

    /**
     * Capacity 35 = 21 for the prefix + 13 for the name + 1 for the parenthesis.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("DriverMessage").append(')')
    }
}
