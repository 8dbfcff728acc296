/*
 * Reads and writes CurrentRoute as JSON, letting absent optional keys fall back to the constructor
 * defaults of CurrentRoute. Each key matched through options sets its local variable. For the
 * eleven optional constructor parameters it also clears a bit in mask0. id, route and status are
 * required and fail on null or absence. After the object ends, a full mask uses the direct
 * constructor; otherwise a cached reflective constructor receives the mask. driver and routeName
 * are assigned as properties after construction, and only when their keys were present.
 */
package com.talsatro.base.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.LocalDate

/**
 * ADAPTER - GENERATED CODE
 */
public class CurrentRouteJsonAdapter(moshi: Moshi) : JsonAdapter<CurrentRoute>() {
    /**
     * Position in this list is the index that selectName returns, so the when branches in fromJson
     * depend on this exact order. The JSON key driver feeds driverId, while driver_data feeds the
     * Driver object.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "route", "day", "driver", "vehicle", "url", "current",
            "miles_traveled", "miles_total", "est_travel_time", "est_distance", "status", "optimize_seq",
            "estimate_only", "driver_data", "routeName")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(java.lang.Long.TYPE, emptySet(), "id")
    private val nullableLocalDateAdapter: JsonAdapter<LocalDate?> = moshi.adapter(LocalDate::class.java, emptySet(),
            "day")
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(java.lang.Long::class.java, emptySet(),
            "driverId")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "url")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(java.lang.Boolean::class.java, emptySet(),
            "current")
    /**
     * Shared by the three Int? fields milesTraveled, estTravelTime and estDistance.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Integer::class.java, emptySet(),
            "milesTraveled")
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(java.lang.Double::class.java, emptySet(),
            "milesTotal")
    private val alriLioStatusAdapter: JsonAdapter<AlriLioStatus> = moshi.adapter(AlriLioStatus::class.java,
            emptySet(), "status")
    private val nullableDriverAdapter: JsonAdapter<Driver?> = moshi.adapter(Driver::class.java, emptySet(),
            "driver")

    @Volatile
    private var constructorRef: Constructor<CurrentRoute>? = null

    public override fun fromJson(reader: JsonReader): CurrentRoute {
        var id: Long? = null
        var route: Long? = null
        var day: LocalDate? = null
        var driverId: Long? = null
        var vehicle: Long? = null
        var url: String? = null
        var current: Boolean? = null
        var milesTraveled: Int? = null
        var milesTotal: Double? = null
        var estTravelTime: Int? = null
        var estDistance: Int? = null
        var status: AlriLioStatus? = null
        var optimizeSeq: Boolean? = null
        var estimateOnly: Boolean? = null
        var routeName: String? = null
        var driver: Driver? = null
        // Starts with all 32 bits set, and bit n stands for constructor parameter n. Each optional
        // key found clears its bit; for example, day at index 2 clears 0x4. Bits 0, 1 and 11 (id,
        // route and status) are never cleared, because those parameters are required.
        var mask0 = -1
        // driver and routeName are not constructor parameters, so these flags record their
        // presence instead of mask bits. This lets an explicit JSON null still be assigned.
        var driverSet = false
        var routeNameSet = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = longAdapter.fromJson(reader)
                    // An explicit null for a required key fails here with unexpectedNull; a
                    // missing key is only detected after the loop.
                    if (id == null) throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    route = longAdapter.fromJson(reader)
                    if (route == null) throw Util.unexpectedNull("route", "route", reader)
                }
                2 -> {
                    day = nullableLocalDateAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    driverId = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> {
                    vehicle = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000010.inv()
                }
                5 -> {
                    url = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000020.inv()
                }
                6 -> {
                    current = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000040.inv()
                }
                7 -> {
                    milesTraveled = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000080.inv()
                }
                8 -> {
                    milesTotal = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000100.inv()
                }
                9 -> {
                    estTravelTime = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000200.inv()
                }
                10 -> {
                    estDistance = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000400.inv()
                }
                11 -> {
                    status = alriLioStatusAdapter.fromJson(reader)
                    if (status == null) throw Util.unexpectedNull("status", "status", reader)
                }
                12 -> {
                    optimizeSeq = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00001000.inv()
                }
                13 -> {
                    estimateOnly = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00002000.inv()
                }
                14 -> {
                    driver = nullableDriverAdapter.fromJson(reader)
                    driverSet = true
                }
                15 -> {
                    routeName = nullableStringAdapter.fromJson(reader)
                    routeNameSet = true
                }
                -1 -> {
                    // Unknown keys are skipped, name and value alike, so extra fields in the input
                    // do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                    continue
                }
            }
        }
        reader.endObject()
        // -14333 is -1 with the eleven optional bits cleared: 0x4 through 0x400 sum to 2044,
        // adding 0x1000 and 0x2000 gives 14332, and -1 - 14332 = -14333. Equality means every
        // optional key was present, so the plain constructor can be called without reflection.
        if (mask0 == -14333) {
            if (id == null) throw Util.missingProperty("id", "id", reader)
            if (route == null) throw Util.missingProperty("route", "route", reader)
            if (status == null) throw Util.missingProperty("status", "status", reader)

            val currentRoute = CurrentRoute(
                id = id,
                route = route,
                day = day,
                driverId = driverId,
                vehicle = vehicle,
                url = url,
                current = current,
                milesTraveled = milesTraveled,
                milesTotal = milesTotal,
                estTravelTime = estTravelTime,
                estDistance = estDistance,
                status = status,
                optimizeSeq = optimizeSeq,
                estimateOnly = estimateOnly
            )
            // Assigned only when the key appeared, so an absent driver_data leaves whatever value
            // construction gave the property.
            if (driverSet) currentRoute.driver = driver
            if (routeNameSet) currentRoute.routeName = routeName
            return currentRoute
        }

        // Cached lookup of the constructor that takes the default-value mask
        val localConstructor: Constructor<CurrentRoute> = this.constructorRef
                ?: CurrentRoute::class.java.getDeclaredConstructor(
                        java.lang.Long.TYPE,
                        java.lang.Long.TYPE,
                        LocalDate::class.java,
                        java.lang.Long::class.java,
                        java.lang.Long::class.java,
                        String::class.java,
                        java.lang.Boolean::class.java,
                        Integer::class.java,
                        java.lang.Double::class.java,
                        Integer::class.java,
                        Integer::class.java,
                        AlriLioStatus::class.java,
                        java.lang.Boolean::class.java,
                        java.lang.Boolean::class.java,
                        Integer.TYPE,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    this.constructorRef = it
                }
        // These are the same required-field checks as on the fast path, so a missing id, route or
        // status fails on both paths.
        if (id == null) throw Util.missingProperty("id", "id", reader)
        if (route == null) throw Util.missingProperty("route", "route", reader)
        if (status == null) throw Util.missingProperty("status", "status", reader)
        // Bits still set in mask0 tell the synthetic constructor which parameters to replace with
        // their declared defaults. For example, JSON lacking only url leaves 0x20 set, so mask0 is
        // -14333 + 32 = -14301 and url receives its default. The trailing null fills the
        // DefaultConstructorMarker slot.
        val currentRoute = localConstructor.newInstance(
            id,
            route,
            day,
            driverId,
            vehicle,
            url,
            current,
            milesTraveled,
            milesTotal,
            estTravelTime,
            estDistance,
            status,
            optimizeSeq,
            estimateOnly,
            mask0,
            null
        )
        if (driverSet) currentRoute.driver = driver
        if (routeNameSet) currentRoute.routeName = routeName
        return currentRoute
    }

    /**
     * Writes the names of all sixteen keys in a fixed order, using the same names that options
     * accepts, so fromJson can read this output key for key. Null values are written or omitted
     * according to the writer's serializeNulls setting. A null value_ throws, because this adapter
     * is not null-safe on its own.
     */
    public override fun toJson(writer: JsonWriter, value_: CurrentRoute?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("route")
        longAdapter.toJson(writer, value_.route)
        writer.name("day")
        nullableLocalDateAdapter.toJson(writer, value_.day)
        // The key driver carries driverId; the Driver object is written later under driver_data.
        writer.name("driver")
        nullableLongAdapter.toJson(writer, value_.driverId)
        writer.name("vehicle")
        nullableLongAdapter.toJson(writer, value_.vehicle)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value_.url)
        writer.name("current")
        nullableBooleanAdapter.toJson(writer, value_.current)
        writer.name("miles_traveled")
        nullableIntAdapter.toJson(writer, value_.milesTraveled)
        writer.name("miles_total")
        nullableDoubleAdapter.toJson(writer, value_.milesTotal)
        writer.name("est_travel_time")
        nullableIntAdapter.toJson(writer, value_.estTravelTime)
        writer.name("est_distance")
        nullableIntAdapter.toJson(writer, value_.estDistance)
        writer.name("status")
        alriLioStatusAdapter.toJson(writer, value_.status)
        writer.name("optimize_seq")
        nullableBooleanAdapter.toJson(writer, value_.optimizeSeq)
        writer.name("estimate_only")
        nullableBooleanAdapter.toJson(writer, value_.estimateOnly)
        writer.name("driver_data")
        nullableDriverAdapter.toJson(writer, value_.driver)
        writer.name("routeName")
        nullableStringAdapter.toJson(writer, value_.routeName)
        writer.endObject()
    }

    public override fun toString(): String = "GeneratedJsonAdapter(CurrentRoute)"
}
