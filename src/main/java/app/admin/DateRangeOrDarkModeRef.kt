/*
 * A two-argument function that, for kind 0, forwards two strings to the settings view model's
 * dark-mode handler. For any other kind, it rebuilds the time-off view model's pending days from a
 * start and end date.
 */
package app.admin

import app.timeoff.TimeOffRequestDay
import app.timeoff.TimeOffViewModel
import java.time.Duration
import java.time.LocalDateTime

class DateRangeOrDarkModeRef(val receiver: Any, val kind: Int) :
  Function2<Any?, Any?, Any> {

  override fun invoke(p1: Any?, p2: Any?): Any = when (kind) {
    0 -> (receiver as ManagerSettingsViewModel).onDarkModeChanged(p1 as String, p2 as String)

    else -> {
      val startDate = p1 as LocalDateTime
      val endDate = p2 as LocalDateTime
      val vm = receiver as TimeOffViewModel
      val pendingDays = vm.pendingDays
      pendingDays.clear()
      // toDays truncates, so a start of Monday 09:00 and an end of Wednesday 08:00 give 1, and
      // 0..1 yields Monday and Tuesday; an end before the start gives an empty range and leaves
      // pendingDays empty.
      val days = Duration.between(startDate, endDate).toDays()
      val daysList = (0..days).map {
        TimeOffRequestDay(start = startDate.plusDays(it), startTime = null, endTime = null, allDay = true, errorRes = null)
      }.toList()
      pendingDays.addAll(daysList)
      Unit
    }
  }
}
