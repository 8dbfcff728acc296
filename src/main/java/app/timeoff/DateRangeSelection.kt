package app.timeoff

import java.time.Duration
import java.time.LocalDateTime

/**
 * The time-off branch of `app.admin.DateRangeOrDarkModeRef`: replaces the pending days with one
 * all-day entry per date from [startDate] to [endDate], both included.
 */
fun selectDateRange(vm: TimeOffViewModel, startDate: LocalDateTime, endDate: LocalDateTime) {
    val pendingDays = vm.pendingDays
    pendingDays.clear()
    val days = Duration.between(startDate, endDate).toDays()
    val daysList = (0..days).map {
        TimeOffRequestDay(start = startDate.plusDays(it), startTime = null, endTime = null, allDay = true, errorRes = null)
    }
    pendingDays.addAll(daysList)
}
