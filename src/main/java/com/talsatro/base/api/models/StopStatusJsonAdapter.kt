/*
 * Reads and writes StopStatus as JSON through Moshi, mapping snake_case keys to the model's
 * properties. fromJson collects each known key into a local and marks in a bit mask which
 * defaulted properties appeared. It then builds the object with the primary constructor or with a
 * cached default constructor. toJson writes only the seven constructor properties, so the derived
 * timestamps are rebuilt on read.
 */
package com.talsatro.base.api.models

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.OffsetDateTime

@OptIn(ExperimentalStdlibApi::class)
@Suppress("unused")
internal class StopStatusJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<StopStatus>() {

    /**
     * The order of keys here fixes the indexes that selectName returns and that the branches in
     * fromJson match on.
     */
    private val options = JsonReader.Options.of("timestamp",
        "delivered",
        "location",
        "source_conflict",
        "carrier_code",
        "is_impact_code",
        "message")

    private val offsetDateTimeAdapter = moshi.adapter<OffsetDateTime>(OffsetDateTime::class.java, emptySet(),
        "timestamp")

    private val booleanAdapter = moshi.adapter<Boolean>(Boolean::class.java, emptySet(),
        "delivered")

    private val nullablePointLocationAdapter = moshi.adapter<PointLocation?>(PointLocation::class.java, emptySet(),
        "location")

    /**
     * Shared by sourceConflict and isImpactCode; javaObjectType selects the boxed Boolean, so JSON
     * null can be read.
     */
    private val nullableBooleanAdapter = moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(),
        "sourceConflict")

    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(),
        "carrierCode")

    /**
     * Looked up on the first use of the defaults path; volatile makes a constructor stored by one
     * thread visible to others.
     */
    @Volatile
    private var constructorRef: Constructor<StopStatus>? = null

    override fun fromJson(reader: JsonReader): StopStatus {
        var timestamp: OffsetDateTime? = null
        var delivered: Boolean? = null
        var location: PointLocation? = null
        var sourceConflict: Boolean? = null
        var carrierCode: String? = null
        var isImpactCode: Boolean? = null
        var message: String? = null
        // Starts with every bit set; each defaulted property found clears its bit, index 2 for
        // location and 4 to 6 for the rest.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys give -1 and are skipped along with their values; a repeated key
            // overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null fails here, while a missing key fails only after the
                    // loop.
                    timestamp = offsetDateTimeAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("timestamp", "timestamp", reader)
                }
                1 -> {
                    delivered = booleanAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("delivered", "delivered", reader)
                }
                2 -> {
                    location = nullablePointLocationAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                // sourceConflict has no default, so it clears no bit; if absent it stays null.
                3 -> sourceConflict = nullableBooleanAdapter.fromJson(reader)
                4 -> {
                    carrierCode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000010.inv()
                }
                5 -> {
                    isImpactCode = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000020.inv()
                }
                6 -> {
                    message = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000040.inv()
                }
            }
        }
        reader.endObject()
        // All defaulted properties were present, so the primary constructor can be used directly
        if (mask0 == 0xffffff8b.toInt()) {
            // Clearing 0x04, 0x10, 0x20 and 0x40 from -1 gives 0xffffff8b, so this runs only when
            // all four defaulted keys appeared, even as null.
            return StopStatus(
                timestamp = timestamp ?: throw Util.missingProperty("timestamp", "timestamp",
                    reader),
                delivered = delivered ?: throw Util.missingProperty("delivered", "delivered",
                    reader),
                location = location,
                sourceConflict = sourceConflict,
                carrierCode = carrierCode,
                isImpactCode = isImpactCode,
                message = message
            )
        } else {
            // Kotlin's synthetic constructor takes the seven values plus the mask and a marker; a
            // bit still set makes it use that parameter's default, e.g. missing message leaves
            // 0x40 set.
            val localConstructor = constructorRef ?:
                StopStatus::class.java.getDeclaredConstructor(OffsetDateTime::class.java,
                    Boolean::class.javaPrimitiveType, PointLocation::class.java,
                    Boolean::class.javaObjectType, String::class.java, Boolean::class.javaObjectType,
                    String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    constructorRef = it
                }
            return localConstructor.newInstance(
                timestamp ?: throw Util.missingProperty("timestamp", "timestamp", reader),
                delivered ?: throw Util.missingProperty("delivered", "delivered", reader),
                location,
                sourceConflict,
                carrierCode,
                isImpactCode,
                message,
                mask0,
                null
            )
        }
    }

    /**
     * Nullable values pass through the writer's null handling, so whether null keys appear depends
     * on its serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: StopStatus?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("timestamp")
        offsetDateTimeAdapter.toJson(writer, value.timestamp)
        writer.name("delivered")
        booleanAdapter.toJson(writer, value.delivered)
        writer.name("location")
        nullablePointLocationAdapter.toJson(writer, value.location)
        writer.name("source_conflict")
        nullableBooleanAdapter.toJson(writer, value.sourceConflict)
        writer.name("carrier_code")
        nullableStringAdapter.toJson(writer, value.carrierCode)
        writer.name("is_impact_code")
        nullableBooleanAdapter.toJson(writer, value.isImpactCode)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value.message)
        writer.endObject()
    }

    /**
     * Capacity 32 is the exact length of GeneratedJsonAdapter(StopStatus).
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("StopStatus").append(')')
    }
}
