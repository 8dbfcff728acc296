/*
 * Converts WorkedShiftUpdate to and from a JSON object with Moshi, using field adapters fetched
 * once at construction. fromJson accepts the three keys in any order and skips unknown ones. It
 * calls the constructor directly because every parameter is required, so no default mask or
 * reflection is needed. toJson writes the keys in a fixed order.
 */
package com.talsatro.base.api.models.workedshifts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.time.OffsetDateTime

class WorkedShiftUpdateJsonAdapter(moshi: Moshi) : JsonAdapter<WorkedShiftUpdate>() {

    private val options: JsonReader.Options = JsonReader.Options.of("customer", "driver", "start")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "customer")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "driver")
    private val offsetDateTimeAdapter: JsonAdapter<OffsetDateTime> = moshi.adapter(OffsetDateTime::class.java, emptySet(), "start")

    override fun fromJson(reader: JsonReader): WorkedShiftUpdate {
        var customer: Int? = null
        var driver: Long? = null
        var start: OffsetDateTime? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index into options, or -1 for an unknown key, whose name and
            // value are both skipped.
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                0 -> {
                    customer = intAdapter.fromJson(reader)
                    // Explicit JSON null is rejected here with unexpectedNull; a key that never
                    // appears is reported after endObject by missingProperty.
                    if (customer == null) throw Util.unexpectedNull("customer", "customer", reader)
                }
                1 -> {
                    driver = longAdapter.fromJson(reader)
                    if (driver == null) throw Util.unexpectedNull("driver", "driver", reader)
                }
                2 -> {
                    start = offsetDateTimeAdapter.fromJson(reader)
                    if (start == null) throw Util.unexpectedNull("start", "start", reader)
                }
            }
        }
        reader.endObject()

        // Duplicate keys are not rejected: a later value simply overwrites the earlier one before
        // this construction.
        return WorkedShiftUpdate(
            customer = customer ?: throw Util.missingProperty("customer", "customer", reader),
            driver = driver ?: throw Util.missingProperty("driver", "driver", reader),
            start = start ?: throw Util.missingProperty("start", "start", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: WorkedShiftUpdate?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("customer")
        intAdapter.toJson(writer, value_.customer)
        writer.name("driver")
        longAdapter.toJson(writer, value_.driver)
        writer.name("start")
        offsetDateTimeAdapter.toJson(writer, value_.start)
        writer.endObject()
    }

    /**
     * 39 = 21 for "GeneratedJsonAdapter(" + 17 for the class name + 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("WorkedShiftUpdate").append(')')
    }
}
