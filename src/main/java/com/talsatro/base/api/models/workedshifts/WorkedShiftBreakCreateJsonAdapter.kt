/*
 * Reads and writes WorkedShiftBreakCreate as JSON under the keys worked_shift, start and end.
 * fromJson scans keys in any order into nullable locals and skips unknown keys. It rejects an
 * explicit null at once, and it rejects a missing key only after the object closes. Times are
 * parsed and written by an OffsetDateTime adapter taken from the Moshi instance, so that Moshi
 * must be able to supply one.
 */
package com.talsatro.base.api.models.workedshifts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.OffsetDateTime

public class WorkedShiftBreakCreateJsonAdapter(moshi: Moshi) :
    JsonAdapter<WorkedShiftBreakCreate>() {
    /**
     * Index order here matches the when branches in fromJson: 0 is worked_shift, 1 is start, 2 is
     * end.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "worked_shift",
        "start",
        "end",
    )

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.java,
        emptySet(),
        "workedShiftId",
    )

    /**
     * A single delegate handles both the start and the end fields.
     */
    private val offsetDateTimeAdapter: JsonAdapter<OffsetDateTime> = moshi.adapter(
        OffsetDateTime::class.java,
        emptySet(),
        "start",
    )

    override fun fromJson(reader: JsonReader): WorkedShiftBreakCreate {
        var workedShiftId: Long? = null
        var start: OffsetDateTime? = null
        var end: OffsetDateTime? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null throws immediately, while an absent key is caught only
                // after endObject.
                0 -> workedShiftId = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("workedShiftId", "worked_shift", reader)
                1 -> start = offsetDateTimeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("start", "start", reader)
                2 -> end = offsetDateTimeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("end", "end", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Consuming both the name and the value of an unrecognised key keeps the loop
                    // aligned on the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each local that is still null throws missingProperty, so a body without any one of the
        // three keys is rejected.
        return WorkedShiftBreakCreate(
            workedShiftId = workedShiftId ?: throw Util.missingProperty(
                "workedShiftId",
                "worked_shift",
                reader,
            ),
            start = start ?: throw Util.missingProperty("start", "start", reader),
            end = end ?: throw Util.missingProperty("end", "end", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: WorkedShiftBreakCreate?) {
        // A null value is refused here; wrap the adapter with nullSafe to write null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("worked_shift")
        longAdapter.toJson(writer, value.workedShiftId)
        writer.name("start")
        offsetDateTimeAdapter.toJson(writer, value.start)
        writer.name("end")
        offsetDateTimeAdapter.toJson(writer, value.end)
        writer.endObject()
    }

    /**
     * The capacity of 44 equals the result's length: 20 + 1 + 22 + 1 characters.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("WorkedShiftBreakCreate").append(')')
    }
}
