/*
 * Converts AlriLio objects to and from JSON with Moshi in a single pass over the object. fromJson
 * matches each key against options and passes its value to a per-type adapter that was built once
 * in the constructor. It keeps the results in local variables, and fields that must be non-null
 * throw both on a JSON null and when absent. It then builds AlriLio directly when updatedAt was
 * present, or through a cached default-argument constructor when it was not, and assigns stops to
 * the finished object. toJson writes every key back in one fixed order.
 */
package com.talsatro.base.api.models

import com.google.android.gms.maps.model.LatLng
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.OffsetDateTime

@Suppress("unused")
class AlriLioJsonAdapter(moshi: Moshi) : JsonAdapter<AlriLio>() {
    /**
     * Key names are listed in the order whose indices the when branches in fromJson use: 0 is
     * "id", 19 is "updatedAt" and 20 is "stops". Inserting or reordering a name shifts every later
     * branch, so the list and the branches must change together.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "day", "url", "optimize", "optimize_seq", "current", "status",
            "route", "driver", "estimate_only", "miles_traveled", "miles_total", "drive_time",
            "stops_per_hour", "est_travel_time", "est_distance", "end_locations_encoded",
            "is_carrier_sync_preview", "priority_zones", "updatedAt", "stops")

    /**
     * Each adapter is looked up from the given Moshi once, when this adapter is created, and then
     * reused for every read and write. One adapter can serve several keys; for example,
     * booleanAdapter reads optimize_seq, current, estimate_only and is_carrier_sync_preview.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java, emptySet(),
        "alriLioId")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(),
        "day")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "url")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(
        Boolean::class.java, emptySet(), "optimizeSeq")
    private val alriLioStatusAdapter: JsonAdapter<AlriLioStatus> =
        moshi.adapter<AlriLioStatus>(AlriLioStatus::class.java, emptySet(), "status")
    private val nullableRouteAdapter: JsonAdapter<Route?> = moshi.adapter<Route?>(Route::class.java, emptySet(),
        "route")
    private val nullableDriverAdapter: JsonAdapter<Driver?> = moshi.adapter<Driver?>(Driver::class.java, emptySet(),
        "driver")
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter<Double>(Double::class.java, emptySet(),
        "milesTraveled")
    /**
     * This uses the boxed java.lang.Double class rather than Double::class.java, which is
     * primitive double. As a result, stops_per_hour, est_travel_time and est_distance can be read
     * as null from a JSON null.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter<Double?>(Double::class.javaObjectType,
        emptySet(), "stopsPerHour")
    private val nullableListOfLatLngAdapter: JsonAdapter<List<LatLng?>?> = moshi.adapter<List<LatLng?>?>(
        Types.newParameterizedType(List::class.java, LatLng::class.java), emptySet(), "endLocations")
    private val nullablePriorityZonesAdapter: JsonAdapter<PriorityZones?> =
        moshi.adapter<PriorityZones?>(PriorityZones::class.java, emptySet(), "priorityZones")
    private val offsetDateTimeAdapter: JsonAdapter<OffsetDateTime> =
        moshi.adapter<OffsetDateTime>(OffsetDateTime::class.java, emptySet(), "updatedAt")
    /**
     * stops is read as a non-null list, but it is passed to no AlriLio constructor below. It is
     * assigned to the built object afterwards.
     */
    private val listOfStopAdapter: JsonAdapter<List<Stop>> =
        moshi.adapter<List<Stop>>(Types.newParameterizedType(List::class.java, Stop::class.java),
            emptySet(), "stops")

    @Volatile
    private var constructorRef: Constructor<AlriLio>? = null
    /**
     * Each local starts as null so that an absent key can be told apart from a value, and a
     * repeated key overwrites the earlier value. A non-null field throws unexpectedNull as soon as
     * an explicit JSON null is read for it, and throws missingProperty at construction if its key
     * never appeared.
     */
    override fun fromJson(reader: JsonReader): AlriLio {
        reader.beginObject()
        var alriLioId: Long? = null
        var day: String? = null
        var url: String? = null
        var optimizeUrl: String? = null
        var optimizeSeq: Boolean? = null
        var isCurrentAlriLio: Boolean? = null
        var status: AlriLioStatus? = null
        var route: Route? = null
        var driver: Driver? = null
        var estimateOnly: Boolean? = null
        var milesTraveled: Double? = null
        var milesTotal: Double? = null
        var driveTime: Double? = null
        var stopsPerHour: Double? = null
        var estimatedTravelTime: Double? = null
        var estimatedDistance: Double? = null
        var endLocations: List<LatLng?>? = null
        var isCarrierSyncPreview: Boolean? = null
        var priorityZones: PriorityZones? = null
        var updatedAt: OffsetDateTime? = null
        var stops: List<Stop>? = null
        // Bit mask of the parameters that still need their defaults. It starts at -1, with every
        // bit set, and only reading updatedAt (parameter index 19) clears a bit, 0x80000.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName returned -1 because the key is not in options, so the name and
                    // its whole value, including any nested object or array, are discarded.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    alriLioId = longAdapter.fromJson(reader)
                    if (alriLioId == null) {
                        throw Util.unexpectedNull("alriLioId", "id", reader)
                    }
                }
                1 -> {
                    // day, optimize, route, driver, end_locations_encoded and priority_zones may
                    // be JSON null or absent, and they stay null in either case.
                    day = nullableStringAdapter.fromJson(reader)
                }
                2 -> {
                    url = stringAdapter.fromJson(reader)
                    if (url == null) {
                        throw Util.unexpectedNull("url", "url", reader)
                    }
                }
                3 -> {
                    optimizeUrl = nullableStringAdapter.fromJson(reader)
                }
                4 -> {
                    // A JSON null for any of the four booleans throws here rather than becoming
                    // false.
                    optimizeSeq = booleanAdapter.fromJson(reader)
                    if (optimizeSeq == null) {
                        throw Util.unexpectedNull("optimizeSeq", "optimize_seq", reader)
                    }
                }
                5 -> {
                    isCurrentAlriLio = booleanAdapter.fromJson(reader)
                    if (isCurrentAlriLio == null) {
                        throw Util.unexpectedNull("isCurrentAlriLio", "current", reader)
                    }
                }
                6 -> {
                    status = alriLioStatusAdapter.fromJson(reader)
                    if (status == null) {
                        throw Util.unexpectedNull("status", "status", reader)
                    }
                }
                7 -> {
                    route = nullableRouteAdapter.fromJson(reader)
                }
                8 -> {
                    driver = nullableDriverAdapter.fromJson(reader)
                }
                9 -> {
                    estimateOnly = booleanAdapter.fromJson(reader)
                    if (estimateOnly == null) {
                        throw Util.unexpectedNull("estimateOnly", "estimate_only", reader)
                    }
                }
                10 -> {
                    // miles_traveled, miles_total and drive_time are required numbers, while the
                    // three nullable doubles below have no such check.
                    milesTraveled = doubleAdapter.fromJson(reader)
                    if (milesTraveled == null) {
                        throw Util.unexpectedNull("milesTraveled", "miles_traveled", reader)
                    }
                }
                11 -> {
                    milesTotal = doubleAdapter.fromJson(reader)
                    if (milesTotal == null) {
                        throw Util.unexpectedNull("milesTotal", "miles_total", reader)
                    }
                }
                12 -> {
                    driveTime = doubleAdapter.fromJson(reader)
                    if (driveTime == null) {
                        throw Util.unexpectedNull("driveTime", "drive_time", reader)
                    }
                }
                13 -> {
                    stopsPerHour = nullableDoubleAdapter.fromJson(reader)
                }
                14 -> {
                    estimatedTravelTime = nullableDoubleAdapter.fromJson(reader)
                }
                15 -> {
                    estimatedDistance = nullableDoubleAdapter.fromJson(reader)
                }
                16 -> {
                    endLocations = nullableListOfLatLngAdapter.fromJson(reader)
                }
                17 -> {
                    isCarrierSyncPreview = booleanAdapter.fromJson(reader)
                    if (isCarrierSyncPreview == null) {
                        throw Util.unexpectedNull("isCarrierSyncPreview", "is_carrier_sync_preview", reader)
                    }
                }
                18 -> {
                    priorityZones = nullablePriorityZonesAdapter.fromJson(reader)
                }
                19 -> {
                    updatedAt = offsetDateTimeAdapter.fromJson(reader)
                    if (updatedAt == null) {
                        throw Util.unexpectedNull("updatedAt", "updatedAt", reader)
                    }
                    // Clears bit 19: -1 and 0xfff7ffff leaves every bit set except 0x80000, which
                    // is exactly the value compared against after the loop.
                    mask0 = mask0 and 0xfff7ffff.toInt()
                }
                20 -> {
                    // When the stops key is present it must hold a list, but the key itself may be
                    // absent.
                    stops = listOfStopAdapter.fromJson(reader)
                    if (stops == null) {
                        throw Util.unexpectedNull("stops", "stops", reader)
                    }
                }
            }
        }
        // Consumes the closing brace, so the reader is left just past this object for the caller.
        reader.endObject()
        // Worked example: JSON that contains updatedAt yields mask0 == 0xfff7ffff and the direct
        // call, where the cast of updatedAt cannot fail because the bit is cleared only after a
        // non-null read. JSON without updatedAt leaves mask0 at -1, so the reflective branch runs,
        // and bit 19 tells the default-argument constructor to supply the default for updatedAt.
        return if (mask0 == 0xfff7ffff.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly

            @Suppress("UNCHECKED_CAST")
            AlriLio(
                alriLioId = alriLioId ?: throw Util.missingProperty("alriLioId", "id", reader),
                day = day,
                url = url ?: throw Util.missingProperty("url", "url", reader),
                optimizeUrl = optimizeUrl,
                optimizeSeq = optimizeSeq ?: throw Util.missingProperty("optimizeSeq", "optimize_seq",
                    reader),
                isCurrentAlriLio = isCurrentAlriLio ?: throw Util.missingProperty("isCurrentAlriLio",
                    "current", reader),
                status = status ?: throw Util.missingProperty("status", "status", reader),
                route = route,
                driver = driver,
                estimateOnly = estimateOnly ?: throw Util.missingProperty("estimateOnly", "estimate_only",
                    reader),
                milesTraveled = milesTraveled ?: throw Util.missingProperty("milesTraveled", "miles_traveled",
                    reader),
                milesTotal = milesTotal ?: throw Util.missingProperty("milesTotal", "miles_total", reader),
                driveTime = driveTime ?: throw Util.missingProperty("driveTime", "drive_time", reader),
                stopsPerHour = stopsPerHour,
                estimatedTravelTime = estimatedTravelTime,
                estimatedDistance = estimatedDistance,
                endLocations = endLocations as List<LatLng>?,
                isCarrierSyncPreview = isCarrierSyncPreview ?: throw Util.missingProperty("isCarrierSyncPreview",
                    "is_carrier_sync_preview", reader),
                priorityZones = priorityZones,
                updatedAt = updatedAt as OffsetDateTime
            ).apply {
                // Keeps whatever stops value AlriLio set at construction when the JSON had no
                // stops key; a stops key that is present replaces it.
                this.stops = stops ?: this.stops
            }
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<AlriLio> = this.constructorRef ?:
            AlriLio::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType, String::class.java,
                String::class.java, String::class.java, Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType, AlriLioStatus::class.java, Route::class.java,
                Driver::class.java, Boolean::class.javaPrimitiveType, Double::class.javaPrimitiveType,
                Double::class.javaPrimitiveType, Double::class.javaPrimitiveType, Double::class.javaObjectType,
                Double::class.javaObjectType, Double::class.javaObjectType, List::class.java,
                Boolean::class.javaPrimitiveType, PriorityZones::class.java, OffsetDateTime::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                // Stores the constructor found on the first reflective call, so later reads
                // without updatedAt skip getDeclaredConstructor.
                this.constructorRef = it
            }
            // Arguments must follow AlriLio's parameter order and the types listed above.
            // Non-null Long/Boolean/Double are primitives and nullable Doubles are boxed, followed
            // by mask0 and null in the marker slot. A mismatch fails only at run time.
            localConstructor.newInstance(
                alriLioId ?: throw Util.missingProperty("alriLioId", "id", reader),
                day,
                url ?: throw Util.missingProperty("url", "url", reader),
                optimizeUrl,
                optimizeSeq ?: throw Util.missingProperty("optimizeSeq", "optimize_seq", reader),
                isCurrentAlriLio ?: throw Util.missingProperty("isCurrentAlriLio", "current",
                    reader),
                status ?: throw Util.missingProperty("status", "status", reader),
                route,
                driver,
                estimateOnly ?: throw Util.missingProperty("estimateOnly", "estimate_only", reader),
                milesTraveled ?: throw Util.missingProperty("milesTraveled", "miles_traveled",
                    reader),
                milesTotal ?: throw Util.missingProperty("milesTotal", "miles_total", reader),
                driveTime ?: throw Util.missingProperty("driveTime", "drive_time", reader),
                stopsPerHour,
                estimatedTravelTime,
                estimatedDistance,
                endLocations,
                isCarrierSyncPreview ?: throw Util.missingProperty("isCarrierSyncPreview",
                    "is_carrier_sync_preview", reader),
                priorityZones,
                updatedAt,
                mask0,
                null
            ).apply {
                // Same rule as the direct branch: stops from the JSON replaces the constructed
                // value only when the key was present.
                this.stops = stops ?: this.stops
            }
        }
    }

    /**
     * Writes every property under its JSON key, in the same order as options and including stops.
     * Nullable properties go through null-tolerant adapters, and whether a key with a null value
     * appears depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: AlriLio?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.alriLioId)
        writer.name("day")
        nullableStringAdapter.toJson(writer, value_.day)
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.name("optimize")
        nullableStringAdapter.toJson(writer, value_.optimizeUrl)
        writer.name("optimize_seq")
        booleanAdapter.toJson(writer, value_.optimizeSeq)
        writer.name("current")
        booleanAdapter.toJson(writer, value_.isCurrentAlriLio)
        writer.name("status")
        alriLioStatusAdapter.toJson(writer, value_.status)
        writer.name("route")
        nullableRouteAdapter.toJson(writer, value_.route)
        writer.name("driver")
        nullableDriverAdapter.toJson(writer, value_.driver)
        writer.name("estimate_only")
        booleanAdapter.toJson(writer, value_.estimateOnly)
        writer.name("miles_traveled")
        doubleAdapter.toJson(writer, value_.milesTraveled)
        writer.name("miles_total")
        doubleAdapter.toJson(writer, value_.milesTotal)
        writer.name("drive_time")
        doubleAdapter.toJson(writer, value_.driveTime)
        writer.name("stops_per_hour")
        nullableDoubleAdapter.toJson(writer, value_.stopsPerHour)
        writer.name("est_travel_time")
        nullableDoubleAdapter.toJson(writer, value_.estimatedTravelTime)
        writer.name("est_distance")
        nullableDoubleAdapter.toJson(writer, value_.estimatedDistance)
        writer.name("end_locations_encoded")
        nullableListOfLatLngAdapter.toJson(writer, value_.endLocations)
        writer.name("is_carrier_sync_preview")
        booleanAdapter.toJson(writer, value_.isCarrierSyncPreview)
        writer.name("priority_zones")
        nullablePriorityZonesAdapter.toJson(writer, value_.priorityZones)
        writer.name("updatedAt")
        // updatedAt is always written, even when it came from the constructor default on read, so
        // a read-then-write round trip adds the key.
        offsetDateTimeAdapter.toJson(writer, value_.updatedAt)
        writer.name("stops")
        listOfStopAdapter.toJson(writer, value_.stops)
        writer.endObject()
    }

    /**
     * Capacity 30 is the exact length of "GeneratedJsonAdapter(AlriLio)": 20 + 1 + 8 + 1.
     */
    override fun toString(): String = buildString(30) { append("GeneratedJsonAdapter(AlriLio)") }
}
