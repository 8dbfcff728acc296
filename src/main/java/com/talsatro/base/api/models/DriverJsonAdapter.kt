/*
 * Converts Driver objects to and from JSON with Moshi, handing each field to a per-type adapter
 * built once from the Moshi instance. Reading walks the object's keys and matches each against a
 * fixed name table. It stores values in locals while a bitmask records which defaulted properties
 * were present. After the object ends, required fields are checked and the Driver is built through
 * its normal constructor when every defaulted property was read, or otherwise through the Kotlin
 * defaults constructor, which is found by reflection and cached. Writing emits every property
 * under its JSON name in a fixed order.
 */
package com.talsatro.base.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.OffsetDateTime

class DriverJsonAdapter(moshi: Moshi) : JsonAdapter<Driver>() {
    /**
     * The position of each name here is the index selectName returns, so the when branches in
     * fromJson depend on this order; inserting or moving a name without renumbering them would
     * route values into the wrong property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "customer",
      "route", "user", "user_agent", "is_manager", "fedex_driver_id",
      "ui_lock_when_driving", "mobile_notifications", "is_clocked_in", "has_started_drivetime",
      "shift_time_today", "drive_time_today", "shift_time_this_week", "drive_time_this_week",
      "stop_count_today", "stops_per_hour_today", "stops_per_hour_this_week",
      "miles_traveled_today", "miles_traveled_this_week", "miles_traveled_all_time",
      "current_route_day", "can_change_stop_sequence", "last_location", "roomUpdatedAt")

    /**
     * The third argument only names a property in Moshi's messages if no adapter can be found;
     * adapters are keyed by type, so each one below serves every property of its type.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
        emptySet(), "driverId")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
        emptySet(), "customer")

    /**
     * javaObjectType asks for the boxed Long adapter, which can return null, unlike the primitive
     * one used for driverId.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
        emptySet(), "route")

    private val userAdapter: JsonAdapter<User> = moshi.adapter(User::class.java,
        emptySet(), "user")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(), "userAgent")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "isManager")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "fedexDriverId")

    /**
     * Serves all ten Double? properties, not only shiftTimeToday.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
        emptySet(), "shiftTimeToday")

    private val nullableCurrentAlriLioAdapter: JsonAdapter<CurrentAlriLio?> =
        moshi.adapter(CurrentAlriLio::class.java,
        emptySet(), "currentRoute")

    private val nullableDriverLastLocationAdapter: JsonAdapter<DriverLastLocation?> =
        moshi.adapter(DriverLastLocation::class.java,
        emptySet(), "lastLocation")

    private val offsetDateTimeAdapter: JsonAdapter<OffsetDateTime> =
        moshi.adapter(OffsetDateTime::class.java,
        emptySet(), "roomUpdatedAt")

    @Volatile
    private var constructorRef: Constructor<Driver>? = null

    override fun toString(): String = "GeneratedJsonAdapter(Driver)"

    /**
     * Fails with Moshi's exception if a required key holds a JSON null or is missing; when a key
     * appears twice, the later value replaces the earlier one because each branch simply reassigns
     * its local.
     */
    override fun fromJson(reader: JsonReader): Driver {
        reader.beginObject()
        var driverId: Long? = null
        var customer: Int? = null
        var routeId: Long? = null
        var user: User? = null
        var userAgent: List<String>? = null
        var isManager: Boolean? = null
        var fedexDriverId: String? = null
        var lockUIWhenDriving: Boolean? = null
        var mobileNotifications: Boolean? = null
        var isClockedIn: Boolean? = null
        var hasStartedDriveTime: Boolean? = null
        var shiftTimeToday: Double? = null
        var driveTimeToday: Double? = null
        var shiftTimeThisWeek: Double? = null
        var driveTimeThisWeek: Double? = null
        var stopCountToday: Double? = null
        var stopsPerHourToday: Double? = null
        var stopsPerHourThisWeek: Double? = null
        var milesTraveledToday: Double? = null
        var milesTraveledThisWeek: Double? = null
        var milesTraveledAllTime: Double? = null
        var currentAlriLio: CurrentAlriLio? = null
        var allowReorderRoute: Boolean? = null
        var lastLocation: DriverLastLocation? = null
        var roomUpdatedAt: OffsetDateTime? = null
        // Starts with every bit set; reading can_change_stop_sequence, last_location and
        // roomUpdatedAt clears bits 22, 23 and 24, matching those properties' parameter positions.
        // A bit that is still set tells the defaults constructor to use the declared default.
        var mask0 = -1

        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // Required and non-nullable: an explicit null aborts at once, while a missing key
                // is caught after the loop.
                0 -> {
                    driverId = this.longAdapter.fromJson(reader)
                    if (driverId == null) {
                        throw Util.unexpectedNull("driverId", "id", reader)
                    }
                }
                1 -> {
                    customer = this.intAdapter.fromJson(reader)
                    if (customer == null) {
                        throw Util.unexpectedNull("customer", "customer", reader)
                    }
                }
                // route may be null or absent; both leave routeId null.
                2 -> {
                    routeId = this.nullableLongAdapter.fromJson(reader)
                }
                3 -> {
                    user = this.userAdapter.fromJson(reader)
                    if (user == null) {
                        throw Util.unexpectedNull("user", "user", reader)
                    }
                }
                // Optional fields without defaults need no mask bit: an absent key and a JSON null
                // both end up as null.
                4 -> userAgent = this.nullableListOfStringAdapter.fromJson(reader)
                5 -> isManager = this.nullableBooleanAdapter.fromJson(reader)
                6 -> fedexDriverId = this.nullableStringAdapter.fromJson(reader)
                7 -> lockUIWhenDriving = this.nullableBooleanAdapter.fromJson(reader)
                8 -> mobileNotifications = this.nullableBooleanAdapter.fromJson(reader)
                9 -> isClockedIn = this.nullableBooleanAdapter.fromJson(reader)
                10 -> hasStartedDriveTime = this.nullableBooleanAdapter.fromJson(reader)
                11 -> shiftTimeToday = this.nullableDoubleAdapter.fromJson(reader)
                12 -> driveTimeToday = this.nullableDoubleAdapter.fromJson(reader)
                13 -> shiftTimeThisWeek = this.nullableDoubleAdapter.fromJson(reader)
                14 -> driveTimeThisWeek = this.nullableDoubleAdapter.fromJson(reader)
                15 -> stopCountToday = this.nullableDoubleAdapter.fromJson(reader)
                16 -> stopsPerHourToday = this.nullableDoubleAdapter.fromJson(reader)
                17 -> stopsPerHourThisWeek = this.nullableDoubleAdapter.fromJson(reader)
                18 -> milesTraveledToday = this.nullableDoubleAdapter.fromJson(reader)
                19 -> milesTraveledThisWeek = this.nullableDoubleAdapter.fromJson(reader)
                20 -> milesTraveledAllTime = this.nullableDoubleAdapter.fromJson(reader)
                21 -> currentAlriLio = this.nullableCurrentAlriLioAdapter.fromJson(reader)
                // Clearing bit 22 marks the value as supplied even when it is JSON null, so an
                // explicit null is passed straight through; the declared default is null as well.
                // From -1 this leaves 0xffbfffff.
                22 -> {
                    allowReorderRoute = this.nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffbfffff.toInt()
                }
                23 -> {
                    lastLocation = this.nullableDriverLastLocationAdapter.fromJson(reader)
                    mask0 = mask0 and 0xff7fffff.toInt()
                }
                // The property is non-null, so a JSON null fails; only omitting the key lets the
                // default current time apply, and a present value overrides it.
                24 -> {
                    roomUpdatedAt = this.offsetDateTimeAdapter.fromJson(reader)
                    if (roomUpdatedAt == null) {
                        throw Util.unexpectedNull("roomUpdatedAt", "roomUpdatedAt", reader)
                    }

                    mask0 = mask0 and 0xfeffffff.toInt()
                }
            }
        }

        reader.endObject()
        // 0xfe3fffff is -1 with bits 22, 23 and 24 cleared, reached only when all three defaulted
        // keys were read. For example, a payload without last_location leaves bit 23 set, giving
        // 0xfebfffff and taking the reflective path. Both paths repeat the same required-field
        // checks.
        if (mask0 == 0xfe3fffff.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            if (driverId == null) {
                throw Util.missingProperty("driverId", "id", reader)
            }
            if (customer == null) {
                throw Util.missingProperty("customer", "customer", reader)
            }
            if (user == null) {
                throw Util.missingProperty("user", "user", reader)
            }
            // The cast only narrows the type for the compiler: this branch runs only after key 24
            // was read, and that branch already threw on null.
            return Driver(driverId, customer, routeId, user, userAgent, isManager, fedexDriverId,
                lockUIWhenDriving, mobileNotifications, isClockedIn, hasStartedDriveTime, shiftTimeToday,
                driveTimeToday, shiftTimeThisWeek, driveTimeThisWeek, stopCountToday,
                stopsPerHourToday, stopsPerHourThisWeek, milesTraveledToday, milesTraveledThisWeek,
                milesTraveledAllTime, currentAlriLio, allowReorderRoute, lastLocation,
                roomUpdatedAt as OffsetDateTime)
        } else {
            // Reflectively invoke the synthetic defaults constructor (cached)
            val localConstructor: Constructor<Driver> = this.constructorRef ?:
            Driver::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, Long::class.javaObjectType, User::class.java,
                MutableList::class.java, Boolean::class.javaObjectType, String::class.java,
                Boolean::class.javaObjectType, Boolean::class.javaObjectType,
                Boolean::class.javaObjectType, Boolean::class.javaObjectType,
                Double::class.javaObjectType, Double::class.javaObjectType, Double::class.javaObjectType,
                Double::class.javaObjectType, Double::class.javaObjectType, Double::class.javaObjectType,
                Double::class.javaObjectType, Double::class.javaObjectType, Double::class.javaObjectType,
                Double::class.javaObjectType, CurrentAlriLio::class.java, Boolean::class.javaObjectType,
                DriverLastLocation::class.java, OffsetDateTime::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The constructor is looked up by its full parameter list: the 25 properties, then an
            // int for the mask and the marker type, which is passed here as null. The mask makes
            // it substitute null or the current time for properties whose bits are still set.
            // Required fields are checked as the arguments are evaluated, in the order driverId,
            // customer, user.
            return localConstructor.newInstance(
                driverId ?: throw Util.missingProperty("driverId", "id", reader),
                customer ?: throw Util.missingProperty("customer", "customer", reader),
                routeId,
                user ?: throw Util.missingProperty("user", "user", reader),
                userAgent, isManager, fedexDriverId, lockUIWhenDriving,
                mobileNotifications, isClockedIn, hasStartedDriveTime, shiftTimeToday,
                driveTimeToday, shiftTimeThisWeek, driveTimeThisWeek, stopCountToday,
                stopsPerHourToday, stopsPerHourThisWeek, milesTraveledToday, milesTraveledThisWeek,
                milesTraveledAllTime, currentAlriLio, allowReorderRoute, lastLocation,
                roomUpdatedAt, mask0, null)
        }
    }

    /**
     * Writes every property under the same JSON names fromJson reads, including roomUpdatedAt, so
     * a Driver that is written and read back keeps its timestamp instead of taking a new one.
     */
    override fun toJson(writer: JsonWriter, value_: Driver?) {
        // Nullability is left to the nullSafe() wrapper, so this adapter alone cannot write a null
        // Driver.
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        this.longAdapter.toJson(writer, value_.driverId)
        writer.name("customer")
        this.intAdapter.toJson(writer, value_.customer)
        writer.name("route")
        this.nullableLongAdapter.toJson(writer, value_.route)
        writer.name("user")
        this.userAdapter.toJson(writer, value_.user)
        writer.name("user_agent")
        this.nullableListOfStringAdapter.toJson(writer, value_.userAgent)
        writer.name("is_manager")
        this.nullableBooleanAdapter.toJson(writer, value_.isManager)
        writer.name("fedex_driver_id")
        this.nullableStringAdapter.toJson(writer, value_.fedexDriverId)
        writer.name("ui_lock_when_driving")
        this.nullableBooleanAdapter.toJson(writer, value_.lockUIWhenDriving)
        writer.name("mobile_notifications")
        this.nullableBooleanAdapter.toJson(writer, value_.mobileNotifications)
        writer.name("is_clocked_in")
        this.nullableBooleanAdapter.toJson(writer, value_.isClockedIn)
        writer.name("has_started_drivetime")
        this.nullableBooleanAdapter.toJson(writer, value_.hasStartedDriveTime)
        writer.name("shift_time_today")
        this.nullableDoubleAdapter.toJson(writer, value_.shiftTimeToday)
        writer.name("drive_time_today")
        this.nullableDoubleAdapter.toJson(writer, value_.driveTimeToday)
        writer.name("shift_time_this_week")
        this.nullableDoubleAdapter.toJson(writer, value_.shiftTimeThisWeek)
        writer.name("drive_time_this_week")
        this.nullableDoubleAdapter.toJson(writer, value_.driveTimeThisWeek)
        writer.name("stop_count_today")
        this.nullableDoubleAdapter.toJson(writer, value_.stopCountToday)
        writer.name("stops_per_hour_today")
        this.nullableDoubleAdapter.toJson(writer, value_.stopsPerHourToday)
        writer.name("stops_per_hour_this_week")
        this.nullableDoubleAdapter.toJson(writer, value_.stopsPerHourThisWeek)
        writer.name("miles_traveled_today")
        this.nullableDoubleAdapter.toJson(writer, value_.milesTraveledToday)
        writer.name("miles_traveled_this_week")
        this.nullableDoubleAdapter.toJson(writer, value_.milesTraveledThisWeek)
        writer.name("miles_traveled_all_time")
        this.nullableDoubleAdapter.toJson(writer, value_.milesTraveledAllTime)
        writer.name("current_route_day")
        this.nullableCurrentAlriLioAdapter.toJson(writer, value_.currentRoute)
        writer.name("can_change_stop_sequence")
        this.nullableBooleanAdapter.toJson(writer, value_.allowReorderRoute)
        writer.name("last_location")
        this.nullableDriverLastLocationAdapter.toJson(writer, value_.lastLocation)
        // This key is camelCase, unlike the rest, because the property declares no @Json name.
        writer.name("roomUpdatedAt")
        this.offsetDateTimeAdapter.toJson(writer, value_.roomUpdatedAt)
        writer.endObject()
    }
}
