package com.talsatro.base.api.models.messaging

import Yb.D_2
import Yb.H_2
import Yb.L_2
import Yb.r_2
import Yb.w_2
import ac.c_2
import java.lang.reflect.Constructor

class DriverMessagesResponseJsonAdapter(moshi: H_2) : r_2<DriverMessagesResponse>() {
    private val listOfDriverMessageAdapter: r_2<List<DriverMessage>> = moshi.b(
        L_2.d(List::class.java, DriverMessage::class.java),
        emptySet(),
        "results"
    )
    private val nullableStringAdapter: r_2<String?> =
        moshi.b(String::class.java, emptySet(), "previous")
    /**
     * The when branches in fromJson match on each name's position in this list.
     */
    private val options: w_2.a_2 = w_2.a_2.a("results", "previous", "next")

    @Volatile
    private var constructorRef: Constructor<DriverMessagesResponse>? = null

    override fun fromJson(reader: w_2): DriverMessagesResponse {
        // Bit 1 stands for previous and bit 2 for next. results is required, so it has no bit.
        var constructorMask = -1
        var results: List<DriverMessage>? = null
        var previous: String? = null
        var next: String? = null
        reader.Z0()
        while (reader.hasNext()) {
            when (reader.x(options)) {
                0 -> {
                    results = listOfDriverMessageAdapter.fromJson(reader)
                    // A null results value fails at once; an absent key fails only when the object
                    // is built.
                    if (results == null) {
                        throw c_2.m("results", "results", reader)
                    }
                }
                1 -> {
                    previous = nullableStringAdapter.fromJson(reader)
                    constructorMask = constructorMask and 0xfffffffd.toInt()
                }
                2 -> {
                    next = nullableStringAdapter.fromJson(reader)
                    constructorMask = constructorMask and 0xfffffffb.toInt()
                }
                -1 -> {
                    reader.A()
                    reader.c0()
                }
            }
        }
        reader.C0()
        // 0xfffffff9 is -1 with bits 1 and 2 (2+4 = 6) cleared, which means both links were
        // present.
        return if (constructorMask == 0xfffffff9.toInt()) {
            DriverMessagesResponse(
                results = results ?: throw c_2.g("results", "results", reader),
                previous = previous,
                next = next
            )
        } else {
            // Otherwise the default-argument constructor fills each missing link with null. For
            // example, no next key leaves mask 0xfffffffd.
            val localConstructor = constructorRef ?: DriverMessagesResponse::class.java.getDeclaredConstructor(
                List::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                c_2.c
            ).also { constructorRef = it }
            localConstructor.newInstance(
                results ?: throw c_2.g("results", "results", reader),
                previous,
                next,
                constructorMask,
                null
            )
        }
    }

    override fun toJson(writer: D_2, value_: DriverMessagesResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.b()
        writer.w("results")
        listOfDriverMessageAdapter.toJson(writer, value_.results)
        writer.w("previous")
        nullableStringAdapter.toJson(writer, value_.previous)
        writer.w("next")
        nullableStringAdapter.toJson(writer, value_.next)
        writer.u()
    }

    /**
     * Capacity 44 = 21 for the prefix + 22 for the name + 1 for the parenthesis.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("DriverMessagesResponse").append(')')
    }
}
