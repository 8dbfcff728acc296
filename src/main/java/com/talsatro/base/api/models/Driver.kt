/*
 * Holds a driver record decoded from JSON by a Moshi-generated adapter, where each @Json name maps
 * a snake_case key onto a property and absent keys take the declared defaults. Two getters build
 * display and feedback text from the nested user, and null-safe extensions give initials and a
 * recent-location activity check.
 */
package com.talsatro.base.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.OffsetDateTime

/**
 * roomUpdatedAt defaults to the construction time and, as a var, can be reset later; copy() keeps
 * the old value unless given a new one.
 */
@JsonClass(generateAdapter = true)
data class Driver(

    @Json(name = "id")
    val driverId: Long,

    val customer: Int,

    val route: Long?,

    val user: User,

    @Json(name = "user_agent")
    val userAgent: List<String>?,

    @Json(name = "is_manager")
    val isManager: Boolean?,

    @Json(name = "fedex_driver_id")
    val fedexDriverId: String?,

    @Json(name = "ui_lock_when_driving")
    val lockUIWhenDriving: Boolean?,

    @Json(name = "mobile_notifications")
    val mobileNotifications: Boolean?,

    @Json(name = "is_clocked_in")
    val isClockedIn: Boolean?,

    @Json(name = "has_started_drivetime")
    val hasStartedDriveTime: Boolean?,

    @Json(name = "shift_time_today")
    val shiftTimeToday: Double?,

    @Json(name = "drive_time_today")
    val driveTimeToday: Double?,

    @Json(name = "shift_time_this_week")
    val shiftTimeThisWeek: Double?,

    @Json(name = "drive_time_this_week")
    val driveTimeThisWeek: Double?,

    @Json(name = "stop_count_today")
    val stopCountToday: Double?,

    @Json(name = "stops_per_hour_today")
    val stopsPerHourToday: Double?,

    @Json(name = "stops_per_hour_this_week")
    val stopsPerHourThisWeek: Double?,

    @Json(name = "miles_traveled_today")
    val milesTraveledToday: Double?,

    @Json(name = "miles_traveled_this_week")
    val milesTraveledThisWeek: Double?,

    @Json(name = "miles_traveled_all_time")
    val milesTraveledAllTime: Double?,

    @Json(name = "current_route_day")
    val currentRoute: CurrentAlriLio?,

    @Json(name = "can_change_stop_sequence")
    val allowReorderRoute: Boolean? = true,

    @Json(name = "last_location")
    val lastLocation: DriverLastLocation? = null,

    var roomUpdatedAt: OffsetDateTime = OffsetDateTime.now()
    ) {
    // Joins with one space, so an empty last name leaves a trailing space.
    val driverName: String
        get() = user.firstName + " " + user.lastName

    val infoForFeedback: String
        get() =
                user.getInfoForFeedback() + "\nDriver ID: " + driverId
}

/**
 * Takes the first character of each name, skipping empty ones, so "Ana" and "Li" give "AL"; a null
 * driver gives "".
 */
fun Driver?.initials(): String = this?.user?.let { user ->
    "${user.firstName.firstOrNull() ?: ""}${user.lastName.firstOrNull() ?: ""}"
} ?: ""

/**
 * True only if the last fix is strictly after ten minutes before now; a null driver, location or
 * dt gives false.
 */
fun Driver?.isActive(now: OffsetDateTime) = this?.lastLocation?.dt?.isAfter(now.minusMinutes(10)) ?: false
