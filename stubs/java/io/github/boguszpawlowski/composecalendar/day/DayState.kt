// Stand-in for the compose-calendar library (io.github.boguszpawlowski.composecalendar is not served
// by Maven Central): only the members the app calls, written from its callers.
package io.github.boguszpawlowski.composecalendar.day

import java.time.LocalDate

/**
 * One day cell of the calendar grid.
 */
class DayState<T>(
    val date: LocalDate,
    val isCurrentDay: Boolean,
    val isFromCurrentMonth: Boolean,
    val selectionState: T,
)
