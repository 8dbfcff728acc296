/*
 * Composable content that draws one month through MonthCalendar, using the month, weekday order,
 * today's date, selection state, modifier and three style slots fixed at construction.
 */
package calendar.month

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.calendar.DateSelectionState
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth

private class MonthContentLambda(
    private val showAdjacent: Boolean,
    private val selection: DateSelectionState,
    private val month: YearMonth,
    private val daysOfWeek: List<DayOfWeek>,
    private val today: LocalDate,
    private val modifier: Modifier,
    private val contentStyle: @Composable (HighlightedDay) -> Unit,
    private val selectedStyle: @Composable (Modifier) -> Unit,
    private val todayStyle: @Composable (Modifier) -> Unit,
    private val flags: Int,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // The stored flags are sent with bit 0 set, and the changed value given to invoke is not
        // used; contentStyle is listed after the other two styles here, but every argument is
        // bound by name, so the order does not matter.
        MonthCalendar(
            showAdjacent = showAdjacent,
            selection = selection,
            month = month,
            daysOfWeek = daysOfWeek,
            today = today,
            modifier = modifier,
            selectedStyle = selectedStyle,
            todayStyle = todayStyle,
            contentStyle = contentStyle,
            composer = composer,
            flags = this.flags or 1
        )
    }
}
