/*
 * Draws one page of the month pager: the page index picks a month relative to the pager's initial
 * month, and MonthCalendar renders it as wide as the list's viewport with the shared selection,
 * weekday order, today's date and styles.
 */
package calendar.month

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.calendar.DateSelectionState
import java.time.DayOfWeek
import java.time.LocalDate

private class MonthPagerItemLambda(
    private val pagerState: PagerState,
    private val showAdjacent: Boolean,
    private val selection: DateSelectionState,
    private val daysOfWeek: List<DayOfWeek>,
    private val today: LocalDate,
    private val contentStyle: (@Composable (HighlightedDay) -> Unit),
    private val selectedStyle: @Composable (Modifier) -> Unit,
    private val todayStyle: @Composable (Modifier) -> Unit,
    private val flags: Int,
) : @Composable (LazyItemScope, Int) -> Unit {

    @Composable
    override fun invoke(itemScope: LazyItemScope, page: Int) {
        // Page 10_000 is the initial month itself; page 9_999 is the month before it and page
        // 10_012 is a year after it.
        val monthOffset = page - 10_000
        val month = pagerState.initialMonth.plusMonths(monthOffset.toLong())
        // The masked fields below come from this shifted value, except one bit, which is bit 9 of
        // flags moved to bit 6.
        val shiftedFlags = this.flags shr 3

        MonthCalendar(
            showAdjacent   = showAdjacent,
            selection      = selection,
            month          = month,
            daysOfWeek     = daysOfWeek,
            today          = today,
            modifier       = with(itemScope) { Modifier.fillParentMaxWidth() },
            contentStyle   = this.contentStyle,
            selectedStyle  = selectedStyle,
            todayStyle     = todayStyle,
            // change flags of the captured arguments, moved to the calendar's positions
            flags = ((((this.flags shr 6) and 8) shl 3) or ((shiftedFlags and 0xe) or 0x9200) or
                (shiftedFlags and 0x70) or (shiftedFlags and 0x380000) or (shiftedFlags and 0x1c00000) or
                (shiftedFlags and 0xe000000))
        )
    }
}
