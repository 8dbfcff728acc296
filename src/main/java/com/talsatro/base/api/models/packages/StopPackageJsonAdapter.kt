/*
 * Reads and writes a StopPackage as a JSON object with Moshi. Keys are matched by index against a
 * fixed option list, each value goes through an adapter for its type, and id, stop_id and
 * tracking_number must be present and non-null. A bit mask records whether signature_required
 * appeared: if it did, the constructor is called directly, and if not, a cached reflective call to
 * Kotlin's default-argument constructor lets the class apply its own default for that parameter.
 */
package com.talsatro.base.api.models.packages

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class StopPackageJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StopPackage>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "alriLioId", "stop_id",
            "tracking_number", "prem_svc", "driver_status", "signature_required")

    /**
     * Also used for stop_id, so both ids reject a JSON null.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

    private val nullableLongAdapter: JsonAdapter<Long?> =
            moshi.adapter(Long::class.javaObjectType, emptySet(), "alriLioId")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "trackingNumber")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "premSVC")

    private val nullablePackageStatusAdapter: JsonAdapter<PackageStatus?> =
            moshi.adapter(PackageStatus::class.java, emptySet(), "packageStatus")

    private val nullableIntAdapter: JsonAdapter<Int?> =
            moshi.adapter(Int::class.javaObjectType, emptySet(), "signatureRequired")

    /**
     * Holds the cached default-argument constructor; it is volatile so a lookup made on one thread
     * is seen by others, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<StopPackage>? = null

    override fun toString(): String = "GeneratedJsonAdapter(" + "StopPackage" + ")"

    override fun fromJson(reader: JsonReader): StopPackage? {
        var id: Long? = null
        var alriLioId: Long? = null
        var stopId: Long? = null
        var trackingNumber: String? = null
        var premSVC: String? = null
        var packageStatus: PackageStatus? = null
        var signatureRequired: Int? = null
        // Starts with every bit set, and a cleared bit marks a parameter that was present; only
        // bit 6, for signature_required, is tracked.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = longAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                1 -> {
                    alriLioId = nullableLongAdapter.fromJson(reader)
                }
                2 -> {
                    stopId = longAdapter.fromJson(reader)
                    if (stopId == null) {
                        throw Util.unexpectedNull("stopId", "stop_id", reader)
                    }
                }
                3 -> {
                    trackingNumber = stringAdapter.fromJson(reader)
                    if (trackingNumber == null) {
                        throw Util.unexpectedNull("trackingNumber", "tracking_number", reader)
                    }
                }
                // For optional keys, a missing key and an explicit JSON null both leave the value
                // null.
                4 -> premSVC = nullableStringAdapter.fromJson(reader)
                5 -> packageStatus = nullablePackageStatusAdapter.fromJson(reader)
                6 -> {
                    signatureRequired = nullableIntAdapter.fromJson(reader)
                    // Clearing bit 6 (0x40) turns -1 into 0xffffffbf, the value tested after the
                    // loop; an explicit null still counts as present.
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: an object with signature_required set to 1 ends with mask0 at 0xffffffbf and
        // takes this direct path, while one without that key keeps mask0 at -1 and falls through
        // to reflection.
        if (mask0 == 0xffffffbf.toInt()) {
            // All parameters with defaults are provided, evaluate the constructor directly.
            return StopPackage(
                    id = id ?: throw Util.missingProperty("id", "id", reader),
                    alriLioId = alriLioId,
                    stopId = stopId ?: throw Util.missingProperty("stopId", "stop_id", reader),
                    trackingNumber = trackingNumber ?: throw Util.missingProperty("trackingNumber",
                            "tracking_number", reader),
                    premSVC = premSVC,
                    packageStatus = packageStatus,
                    signatureRequired = signatureRequired
            )
        }

        // Reflection fallback necessary when any parameter with a default is absent.
        val localConstructor: Constructor<StopPackage> = this.constructorRef
                ?: StopPackage::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
                        Long::class.javaObjectType, Long::class.javaPrimitiveType, String::class.java,
                        String::class.java, PackageStatus::class.java, Int::class.javaObjectType,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                        .also { this.constructorRef = it }
        // The synthetic constructor takes the fields, then the mask, then a null marker; with bit
        // 6 still set, Kotlin uses the declared default for signatureRequired instead of the null
        // passed here.
        return localConstructor.newInstance(id ?: throw Util.missingProperty("id", "id", reader),
                alriLioId,
                stopId ?: throw Util.missingProperty("stopId", "stop_id", reader),
                trackingNumber ?: throw Util.missingProperty("trackingNumber", "tracking_number",
                    reader), premSVC, packageStatus,
                signatureRequired,mask0, null)
    }

    /**
     * Writes the keys in a fixed order; null optional values go through the nullable adapters, and
     * Moshi's writer drops them unless serializeNulls is enabled.
     */
    override fun toJson(writer: JsonWriter, value_: StopPackage?) {
        if (value_ == null) {
            throw NullPointerException(
                    "value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        // The route id is written under its property name, the same key fromJson reads.
        writer.name("alriLioId")
        nullableLongAdapter.toJson(writer, value_.alriLioId)
        writer.name("stop_id")
        longAdapter.toJson(writer, value_.stopId)
        writer.name("tracking_number")
        stringAdapter.toJson(writer, value_.trackingNumber)
        writer.name("prem_svc")
        nullableStringAdapter.toJson(writer, value_.premSVC)
        writer.name("driver_status")
        nullablePackageStatusAdapter.toJson(writer, value_.packageStatus)
        writer.name("signature_required")
        nullableIntAdapter.toJson(writer, value_.signatureRequired)
        writer.endObject()
    }
}
