/*
 * Converts DVIRSubmit objects to and from JSON objects keyed dt, driver, customer_dvir,
 * driver_signature and values. The constructor asks Moshi for one adapter per value type. The list
 * adapter in turn relies on whatever adapter Moshi holds for DVIRSubmitPoint, so each element goes
 * through that adapter. fromJson gathers the fields in any key order and then checks that all five
 * were present. toJson always emits them in one fixed order.
 */
package com.talsatro.base.api.models.dvir

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.time.OffsetDateTime

class DVIRSubmitJsonAdapter(moshi: Moshi) : JsonAdapter<DVIRSubmit>() {
    /**
     * Index order here must match the numbered branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("dt", "driver", "customer_dvir", "driver_signature", "values")
    /**
     * The Moshi instance must be able to supply an OffsetDateTime adapter, or building this
     * adapter fails.
     */
    private val offsetDateTimeAdapter: JsonAdapter<OffsetDateTime> = moshi.adapter(OffsetDateTime::class.java, emptySet(), "date")
    /**
     * Reused for both driver and customer_dvir.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "driverId")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "driverSignature")
    /**
     * Built as the parameterized type List of DVIRSubmitPoint, so each element is read and written
     * by the element adapter Moshi resolves for that class.
     */
    private val listOfDVIRSubmitPointAdapter: JsonAdapter<List<DVIRSubmitPoint>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            DVIRSubmitPoint::class.java
        ), emptySet(), "values"
    )


    /**
     * A repeated key overwrites the earlier value, because each branch simply reassigns its local.
     */
    override fun fromJson(reader: JsonReader): DVIRSubmit {
        var date: OffsetDateTime? = null
        var driverId: Long? = null
        var customerDVIRId: Long? = null
        var driverSignature: String? = null
        var values: List<DVIRSubmitPoint>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName consumes a known name and returns its index, from 0 for dt to 4 for
            // values, or -1 for a name not in options.
            when (reader.selectName(options)) {
                0 -> date = offsetDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("date", "dt", reader)
                1 -> driverId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("driverId", "driver", reader)
                2 -> customerDVIRId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("customerDVIRId", "customer_dvir", reader)
                3 -> driverSignature = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "driverSignature",
                    "driver_signature",
                    reader
                )
                // An empty JSON array is accepted and gives an empty list. Only JSON null or a
                // missing key is rejected.
                4 -> values =
                    listOfDVIRSubmitPointAdapter.fromJson(reader) ?: throw Util.unexpectedNull("values", "values", reader)
                -1 -> {
                    // Skipping both the name and its value keeps the reader aligned on the next
                    // key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each check reports both the Kotlin property name and the JSON key, for example date and
        // dt.
        if (date == null) throw Util.missingProperty("date", "dt", reader)
        if (driverId == null) throw Util.missingProperty("driverId", "driver", reader)
        if (customerDVIRId == null) throw Util.missingProperty("customerDVIRId", "customer_dvir", reader)
        if (driverSignature == null) throw Util.missingProperty("driverSignature", "driver_signature", reader)
        if (values == null) throw Util.missingProperty("values", "values", reader)
        return DVIRSubmit(
            date = date,
            driverId = driverId,
            customerDVIRId = customerDVIRId,
            driverSignature = driverSignature,
            values = values
        )
    }

    /**
     * A null value throws instead of producing JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: DVIRSubmit?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("dt")
            offsetDateTimeAdapter.toJson(writer, value_.date)
            writer.name("driver")
            longAdapter.toJson(writer, value_.driverId)
            writer.name("customer_dvir")
            longAdapter.toJson(writer, value_.customerDVIRId)
            writer.name("driver_signature")
            stringAdapter.toJson(writer, value_.driverSignature)
            writer.name("values")
            // The list is written through the element adapter, one JSON object per point.
            listOfDVIRSubmitPointAdapter.toJson(writer, value_.values)
            writer.endObject()
        }
    }

    /**
     * Returns a constant label.
     */
    override fun toString(): String {
        val sb = java.lang.StringBuilder(32)
        sb.append("GeneratedJsonAdapter(DVIRSubmit)")
        val string = sb.toString()
        return string
    }
}
