// Stand-in for the compose-calendar library (io.github.boguszpawlowski.composecalendar is not served
// by Maven Central): only the members the app calls, written from its callers.
package io.github.boguszpawlowski.composecalendar.header

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import java.time.YearMonth

/**
 * The month a calendar shows; setting [currentMonth] turns the calendar to it.
 */
class MonthState(initialMonth: YearMonth) {
    var currentMonth: YearMonth by mutableStateOf(initialMonth)
}
