package app.timecard

/**
 * Configuration for the time card handling of a driver.
 */
data class TimeCardConfig(
    val driverId: Long,
    val customerId: Int,
    val useWorkedShifts: Boolean,
    val preworkEnabled: Boolean,
    val geofenceStart: Boolean,
    val allowMultiDayShifts: Boolean,
)
