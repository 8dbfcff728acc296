// Stand-in for the compose-calendar library (io.github.boguszpawlowski.composecalendar is not served
// by Maven Central): only the members the app calls, written from its callers.
package io.github.boguszpawlowski.composecalendar

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import io.github.boguszpawlowski.composecalendar.day.DayState
import io.github.boguszpawlowski.composecalendar.header.MonthState
import java.time.LocalDate
import java.time.format.TextStyle
import java.time.temporal.WeekFields
import java.util.Locale

/**
 * A month grid: [monthHeader] on top, a row of weekday names, then one row per week with
 * [dayContent] in each cell. Days of the neighbouring months fill the first and last week only
 * when [showAdjacentMonths] is set. The month changes through [CalendarState.monthState]; this
 * stand-in has no swipe between months, so [horizontalSwipeEnabled] changes nothing.
 */
@Composable
fun <T> Calendar(
    calendarState: CalendarState<T>,
    modifier: Modifier = Modifier,
    showAdjacentMonths: Boolean = true,
    horizontalSwipeEnabled: Boolean = true,
    dayContent: @Composable BoxScope.(DayState<T>) -> Unit,
    monthHeader: @Composable ColumnScope.(MonthState) -> Unit,
) {
    val month = calendarState.monthState.currentMonth
    val today = LocalDate.now()
    val firstDayOfWeek = WeekFields.of(Locale.getDefault()).firstDayOfWeek
    val first = month.atDay(1)
    // Steps back from the 1st to the first day of its week.
    val gridStart = first.minusDays(((first.dayOfWeek.value - firstDayOfWeek.value + 7) % 7).toLong())
    val weeks = (0 until 6).map { week -> (0 until 7).map { gridStart.plusDays((week * 7 + it).toLong()) } }
        .filter { days -> days.any { it.month == month.month && it.year == month.year } }
    Column(modifier) {
        monthHeader(calendarState.monthState)
        Row(Modifier.fillMaxWidth()) {
            weeks.first().forEach { day ->
                Box(Modifier.weight(1f), contentAlignment = Alignment.Center) {
                    Text(day.dayOfWeek.getDisplayName(TextStyle.SHORT, Locale.getDefault()))
                }
            }
        }
        weeks.forEach { days ->
            Row(Modifier.fillMaxWidth()) {
                days.forEach { day ->
                    val inMonth = day.month == month.month && day.year == month.year
                    Box(Modifier.weight(1f)) {
                        if (inMonth || showAdjacentMonths) {
                            dayContent(DayState(day, day == today, inMonth, calendarState.selectionState))
                        }
                    }
                }
            }
        }
    }
}
