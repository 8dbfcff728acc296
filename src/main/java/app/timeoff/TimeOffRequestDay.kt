package app.timeoff

import androidx.annotation.StringRes
import app.api2.formatTemporal
import java.time.Duration
import java.time.LocalDateTime

data class TimeOffRequestDay(val start: LocalDateTime, val startTime: LocalDateTime?, val endTime: LocalDateTime?, val allDay: Boolean, @StringRes val errorRes: Int?) {
    val startLabel = start.formatTemporal("M/d/yy")
    /**
     * Whole hours only, truncated toward zero: 9:00 to 10:45 gives 1. It is 0 when either time is
     * missing.
     */
    val durationHours = if (endTime != null && startTime != null) Duration.between(startTime, endTime).toHours() else 0L
    val startHour = startTime?.hour
    val startMinute = startTime?.minute
    // Without an end time the day is assumed to end one hour after it starts
    val endHour = endTime?.hour ?: startTime?.plusHours(1)?.hour
    val endMinute = endTime?.minute
}
