/*
 * Fills a lazy list with 20,000 month pages and gives every one of them the same
 * MonthPagerItemLambda, which carries the captured calendar settings and flags unchanged. Indices
 * 0 to 19,999 map to offsets -10,000 to 9,999 from the initial month, about 833 years either way.
 */
package calendar.month

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.calendar.DateSelectionState
import java.time.DayOfWeek
import java.time.LocalDate

private class MonthPagerLambda(
    private val pagerState: PagerState,
    private val showAdjacent: Boolean,
    private val selection: DateSelectionState,
    private val daysOfWeek: List<DayOfWeek>,
    private val today: LocalDate,
    private val contentStyle: @Composable (HighlightedDay) -> Unit,
    private val selectedStyle: @Composable (Modifier) -> Unit,
    private val todayStyle: @Composable (Modifier) -> Unit,
    private val flags: Int,
) : LazyListScope.() -> Unit {

    override fun LazyListScope.invoke() {
        // The receiver here is the LazyListScope, so the labels point at this object's own fields;
        // the item lambda is built once per call and shared by all items.
        val itemContent = MonthPagerItemLambda(
            pagerState = this@MonthPagerLambda.pagerState,
            showAdjacent = this@MonthPagerLambda.showAdjacent,
            selection = this@MonthPagerLambda.selection,
            daysOfWeek = this@MonthPagerLambda.daysOfWeek,
            today = this@MonthPagerLambda.today,
            contentStyle = this@MonthPagerLambda.contentStyle,
            selectedStyle = this@MonthPagerLambda.selectedStyle,
            todayStyle = this@MonthPagerLambda.todayStyle,
            flags = this@MonthPagerLambda.flags
        )
        // 10 000 pages on either side of the initial month
        items(20_000) { index ->
            itemContent.invoke(this, index)
        }
    }
}
