/*
 * Lays out one month as a column of week rows: it builds whole weeks around the month, turns each
 * slot into a HighlightedDay or null, and hands each week to WeekRow with the shared selection and
 * content style.
 */
package calendar.month

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.calendar.DateSelectionState
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth

private class MonthGridLambda(
    private val modifier: Modifier,
    private val month: YearMonth,
    private val showAdjacent: Boolean,
    private val daysOfWeek: List<DayOfWeek>,
    private val today: LocalDate,
    private val selection: DateSelectionState,
    private val contentStyle: (@Composable (HighlightedDay) -> Unit),
    private val flags: Int,
) : @Composable (PaddingValues) -> Unit {

    @Composable
    override fun invoke(innerPadding: PaddingValues) {
        val gridModifier = modifier.padding(innerPadding)
        Column(gridModifier) {
            val firstDayOfWeek = daysOfWeek.first()
            val daysCount = month.lengthOfMonth()
            val firstDow = month.atDay(1).dayOfWeek
            // Slots shown before day 1 so that it lands in its weekday column; for a month
            // starting on a Wednesday with Monday first, (3 - 1 + 7) % 7 = 2.
            val leadingPad = (firstDow.value - firstDayOfWeek.value + 7) % 7
            val lastDow = month.atDay(daysCount).dayOfWeek
            // Slots shown after the last day to close its week; a 31-day month starting on a
            // Wednesday ends on a Friday, so 6 - 4 = 2 and the range runs -1..33, which is 35
            // slots.
            val trailingPad = 6 - ((lastDow.value - firstDayOfWeek.value + 7) % 7)
            val allDays = (-leadingPad + 1..daysCount + trailingPad).map { dayNum ->
                when {
                    dayNum < 1       -> showAdjacent.takeIf { it }
                        ?.let {
                            month.minusMonths(1)
                                .let { prev: YearMonth -> Pair(prev.atDay(prev.lengthOfMonth() + dayNum), false) }
                        }
                    dayNum <= daysCount -> Pair(month.atDay(dayNum), true)
                    else             -> showAdjacent.takeIf { it }
                        ?.let { Pair(month.plusMonths(1).atDay(dayNum - daysCount), false) }
                }?.let { (date: LocalDate, inMonth: Boolean) ->
                    HighlightedDay(date, date == today, inMonth)
                }
            }
            // The range length is always a multiple of 7, so every chunk is a full week before the
            // nulls for hidden adjacent days are dropped; only the first week is marked as first.
            allDays.chunked(7).mapIndexed { weekIdx, week ->
                MonthWeek(week.filterNotNull(), weekIdx == 0)
            }.forEach { week ->
                // change flags of the selection and content style handed on to the row
                WeekRow(
                    week, selection, null, contentStyle,
                    (((flags shr 3) and 8) shl 3) or (flags and 0x70) or ((flags shr 9) and 0x1c00)
                )
            }
        }
    }
}
