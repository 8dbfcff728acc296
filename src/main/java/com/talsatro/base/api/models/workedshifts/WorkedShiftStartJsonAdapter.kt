/*
 * Converts WorkedShiftStart to and from a JSON object with Moshi, using field adapters fetched
 * once at construction. fromJson accepts keys in any order and tracks in a bit mask whether
 * start_location appeared. It then builds the object through the primary constructor or, when that
 * key was absent, through a cached reflective defaults constructor. toJson writes all four keys in
 * a fixed order.
 */
package com.talsatro.base.api.models.workedshifts

import com.talsatro.base.api.models.PointLocation
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor
import java.time.OffsetDateTime

class WorkedShiftStartJsonAdapter(moshi: Moshi) : JsonAdapter<WorkedShiftStart>() {

    /**
     * Indexes match the when branches in fromJson: 0 customer, 1 driver, 2 start, 3
     * start_location.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("customer", "driver", "start", "start_location")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "customer")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "driver")
    private val offsetDateTimeAdapter: JsonAdapter<OffsetDateTime> = moshi.adapter(OffsetDateTime::class.java, emptySet(), "start")
    private val nullablePointLocationAdapter: JsonAdapter<PointLocation?> = moshi.adapter(PointLocation::class.java, emptySet(), "startLocation")

    @Volatile private var constructorRef: Constructor<WorkedShiftStart>? = null

    override fun fromJson(reader: JsonReader): WorkedShiftStart {
        var customer: Int? = null
        var driver: Long? = null
        var start: OffsetDateTime? = null
        var startLocation: PointLocation? = null
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                0 -> {
                    customer = intAdapter.fromJson(reader)
                    // An explicit JSON null on a required field fails here; a field that never
                    // appears fails later with missingProperty.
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
                3 -> {
                    startLocation = nullablePointLocationAdapter.fromJson(reader)
                    // 0xFFFFFFF7 is -9, so this clears bit 3 (value 8) to record that
                    // startLocation was supplied, even if its JSON value was null.
                    mask0 = mask0 and 0xFFFFFFF7.toInt()
                }
            }
        }
        reader.endObject()

        // mask0 is -9 exactly when start_location was present. For example,
        // {"customer":1,"driver":2,"start":...,"start_location":null} calls the constructor
        // directly with null, while the same object without that key keeps mask0 at -1 and takes
        // the reflective branch.
        return if (mask0 == -9) {
            WorkedShiftStart(
                customer = customer ?: throw Util.missingProperty("customer", "customer", reader),
                driver = driver ?: throw Util.missingProperty("driver", "driver", reader),
                start = start ?: throw Util.missingProperty("start", "start", reader),
                startLocation = startLocation,
            )
        } else {
            // Kotlin's defaults constructor adds the Int mask and a marker parameter, passed as
            // null below; with bit 3 set it uses the null default for startLocation.
            val acc = constructorRef ?: (WorkedShiftStart::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                Long::class.javaPrimitiveType,
                OffsetDateTime::class.java,
                PointLocation::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { constructorRef = it })
            acc.newInstance(
                customer ?: throw Util.missingProperty("customer", "customer", reader),
                driver ?: throw Util.missingProperty("driver", "driver", reader),
                start ?: throw Util.missingProperty("start", "start", reader),
                startLocation,
                mask0,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: WorkedShiftStart?) {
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
        writer.name("start_location")
        nullablePointLocationAdapter.toJson(writer, value_.startLocation)
        writer.endObject()
    }

    /**
     * 38 is the exact length of "GeneratedJsonAdapter(WorkedShiftStart)": 21 + 16 + 1.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("WorkedShiftStart").append(')')
    }
}
