/*
 * Converts PackageStatus objects to and from JSON through Moshi. Each field value goes through a
 * per-type adapter that is fetched once from the Moshi instance when this adapter is built.
 * fromJson matches each name in the object against a fixed options list and keeps a bit mask of
 * which defaulted properties it saw. It then builds the object with either the plain constructor
 * or a cached defaults constructor. toJson writes all six properties in a fixed order, using the
 * same JSON names that fromJson reads.
 */
package com.talsatro.base.api.models.packages

import com.talsatro.base.api.models.PointLocation
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor
import java.time.OffsetDateTime

class PackageStatusJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PackageStatus>() {
    /**
     * selectName returns a name's index in this list, and both the when branches in fromJson and
     * the mask bits depend on that index, so reordering the names breaks both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("statusId", "timestamp", "delivered", "source_conflict", "location", "carrier_code")

    /**
     * The boxed Integer type lets a JSON null come back as null instead of failing.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "statusId")

    private val nullableOffsetDateTimeAdapter: JsonAdapter<OffsetDateTime?> =
            moshi.adapter(OffsetDateTime::class.java, emptySet(), "timestamp")

    /**
     * Shared by delivered and source_conflict.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "delivered")

    private val nullablePointLocationAdapter: JsonAdapter<PointLocation?> =
            moshi.adapter(PointLocation::class.java, emptySet(), "location")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "carrierCode")

    /**
     * Looked up by reflection when first needed and then cached; volatile so other threads see the
     * stored reference, while a thread that still sees null simply looks it up again.
     */
    @Volatile
    private var constructorRef: Constructor<PackageStatus>? = null

    override fun toString(): String {
        return StringBuilder(35).append("GeneratedJsonAdapter(PackageStatus)").toString()
    }

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): PackageStatus {
        reader.beginObject()
        var statusId: Int? = null
        var timestamp: OffsetDateTime? = null
        var delivered: Boolean? = null
        var sourceConflict: Boolean? = null
        var location: PointLocation? = null
        var carrierCode: String? = null
        // Bits of properties with defaults that were not read stay set
        var mask: Int = -1
        while (reader.hasNext()) {
            // Unknown names give -1, and both the name and its value are skipped, so extra fields
            // in the payload are ignored.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    statusId = nullableIntAdapter.fromJson(reader)
                    // Bits 0, 4 and 5 track statusId, location and carrierCode, the three
                    // properties with defaults; the other three have no default and just stay null
                    // when absent.
                    mask = mask and 1.inv()
                }

                1 -> {
                    timestamp = nullableOffsetDateTimeAdapter.fromJson(reader)
                }

                2 -> {
                    delivered = nullableBooleanAdapter.fromJson(reader)
                }

                3 -> {
                    sourceConflict = nullableBooleanAdapter.fromJson(reader)
                }

                4 -> {
                    location = nullablePointLocationAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }

                5 -> {
                    carrierCode = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }
            }
        }
        reader.endObject()
        // All defaulted properties were read, so no defaults are needed
        if (mask == 0xFFFFFFCE.toInt()) {
            return PackageStatus(statusId, timestamp, delivered, sourceConflict, location, carrierCode)
        }
        // Otherwise the synthetic defaults constructor fills in the missing ones
        val localConstructor: Constructor<PackageStatus> = constructorRef ?: PackageStatus::class.java.getDeclaredConstructor(
            Int::class.javaObjectType, java.time.OffsetDateTime::class.java, Boolean::class.javaObjectType, Boolean::class.javaObjectType, PointLocation::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
        // Example: if statusId and location are present but carrier_code is absent, the mask ends
        // as 0xFFFFFFEE, with bit 5 still set, so the constructor uses the default null for
        // carrierCode; an explicit JSON null for statusId clears bit 0 and keeps null rather than
        // the default 0.
        return localConstructor.newInstance(statusId, timestamp, delivered, sourceConflict, location, carrierCode, mask, null)
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: PackageStatus?) {
        // Nullable values must be written through nullSafe(), which wraps this adapter.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("statusId")
        nullableIntAdapter.toJson(writer, value_.statusId)
        writer.name("timestamp")
        nullableOffsetDateTimeAdapter.toJson(writer, value_.timestamp)
        writer.name("delivered")
        nullableBooleanAdapter.toJson(writer, value_.delivered)
        writer.name("source_conflict")
        nullableBooleanAdapter.toJson(writer, value_.sourceConflict)
        writer.name("location")
        nullablePointLocationAdapter.toJson(writer, value_.location)
        writer.name("carrier_code")
        nullableStringAdapter.toJson(writer, value_.carrierCode)
        writer.endObject()
    }
}
