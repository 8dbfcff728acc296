/*
 * Draws a scrolling schedule where each day's items sit beside a day header column, with a
 * floating header for the top visible day. ScheduleList groups events by day of year and derives
 * the first and the one-past-last index of each group. It passes those, together with the list's
 * scroll state, to ItemContentFunction and to a DayHeader drawn over the LazyColumn. ScheduleItem
 * chooses between an inline header and a spacer of equal width, then hands off to EmptyState or
 * EventItem. The floating header gets a background and follows the top row's scroll offset only
 * while that row is the last of its day.
 */
package unnamed

import android.content.res.Resources
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.schedule.CalendarItem
import com.talsatro.base.api.models.schedule.EventType
import com.talsatro.base.api.models.schedule.ScheduleEvent
import app.api2.formatTemporal
import modifiers.surfaceBackground
import app.ui.compose2.isTablet
import app.support3.TimeFormatter
import timeformat.TimeWindow
import java.time.LocalDate
import com.talsatro.android.R

@Composable
fun ScheduleList(
    events: List<CalendarItem>,
    listState: LazyListState,
) {
    // Nothing at all is drawn for an empty list, not even EmptyState.
    if (events.isEmpty()) {
        return
    }

    Box(Modifier.fillMaxSize().padding(start = 16.dp, top = 16.dp, end = 16.dp)) {
        // groupBy keeps first-seen order, and the index lists below assume each day's items are
        // contiguous in events.
        val dayToItems = remember(events) { events.groupBy { it.date.dayOfYear } }
        // Index of the first item of each day
        val dayIndexes = remember(events) {
            // These are prefix sums before each group, so group sizes 2, 1, 3 give 0, 2, 3.
            buildList(dayToItems.size) { dayToItems.values.fold(0) { acc, value -> this += acc; acc + value.count() } }
        }
        // Index just past the last item of each day
        val dayIndexesTerminal = remember(events) { buildList(dayToItems.size) { dayToItems.values.fold(0) { acc, value -> val sum = acc + value.count(); this += sum; sum } } }
        // The floating header is pushed up when the next item starts a new day
        val pushHeader = remember(events) { derivedStateOf { (listState.firstVisibleItemIndex + 1) in dayIndexesTerminal } }
        val selectedIndex = remember { derivedStateOf { listState.firstVisibleItemIndex } }
        // The offset is negated so the header moves up by as many pixels as the top row has
        // scrolled out of view.
        val headerOffset = remember { derivedStateOf { -listState.firstVisibleItemScrollOffset } }

        val itemContent = ItemContentFunction(events, dayToItems, dayIndexes, selectedIndex)
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = listState,
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            items(
                count = events.size,
                key = ItemKeyFunction({ index, _ -> index }, events),
                contentType = ItemTypeFunction(events),
            ) { index -> itemContent(index) }
        }

        // The bounds check keeps the floating header from indexing outside events.
        val todayIndex = selectedIndex.value
        if (todayIndex >= 0 && todayIndex < events.size) {
            // It is drawn after the LazyColumn inside the Box, so it paints over the rows.
            DayHeader(events[selectedIndex.value].date, pushHeader.value, headerOffset.value)
        }
    }
}

@Composable
fun EmptyState(modifier: Modifier) {
    Text(
        stringResource(R.string.empty_schedule),
        modifier.height(50.dp),
        style = MaterialTheme.typography.body1
    )
}

@Composable
fun ScheduleItem(
    item: CalendarItem, selected: Boolean, modifier: Modifier
) {
    Row(Modifier.fillMaxWidth()) {
        if (selected) {
            DayHeader(item.date)
        } else {
            // Keeps the column of the day header free
            val rowWidth = (if (isTablet()) 74 else 62) * LocalDensity.current.fontScale
            Spacer(Modifier.width(rowWidth.dp))
        }
        // The row modifier reaches only the content, never the header column.
        when (item) {
            is CalendarItem.EmptyDay -> EmptyState(modifier)
            is CalendarItem.EventCard -> EventItem(modifier, item.event)
        }
    }
}

@Composable
fun EventItem(modifier: Modifier, event: ScheduleEvent) {
    Surface(
        modifier = modifier.fillMaxWidth(),
        color = Color(event.eventColor(resolveResources())),
        contentColor = MaterialTheme.colors.background,
    ) {
        Column(Modifier.padding(8.dp)) {
            val resources = resolveResources()
            // Both whens are expressions over EventType, so a new type needs a branch in each.
            val name = when (event.eventType) {
                EventType.SHIFT -> event.name
                EventType.TIME_OFF -> resources.getString(R.string.time_off)
                EventType.ROUTE -> resources.getString(R.string.route)
            }

            Text(name, style = MaterialTheme.typography.body1.copy(fontWeight = FontWeight.Bold))

            val times = when (event.eventType) {
                EventType.SHIFT, EventType.TIME_OFF -> TimeWindow(
                    event.startDate,
                    event.endDate,
                    TimeFormatter.use24Hour
                ).format()

                // Routes show their name as the second line instead of a time range.
                EventType.ROUTE -> event.name
            }
            Text(times, style = MaterialTheme.typography.body1.copy(fontWeight = FontWeight.Normal))
        }
    }
}

@Composable
fun resolveResources(): Resources {
    val localContext = LocalContext.current
    return localContext.resources
}

@Composable
fun DayHeader(date: LocalDate, selected: Boolean = false, dayIndex: Int = 0) {
    val rowWidth = (if (isTablet()) 74 else 62) * LocalDensity.current.fontScale
    var modifier: Modifier = Modifier

    if (selected) {
        // The lambda is remembered per dayIndex, so it is rebuilt only when the offset changes.
        val onOffset = remember<Density.() -> IntOffset>(dayIndex) { { IntOffset(0, dayIndex) } }
        modifier = Modifier
            .surfaceBackground(RectangleShape)
            .offset(onOffset)
    }
    // Padding comes after the background and offset, so the background also fills the padded area
    // and moves with it.
    Column(
        modifier = Modifier
            .width(rowWidth.dp)
            .then(modifier)
            .padding(end = 16.dp, bottom = 8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = date.formatTemporal("EEE"),
            style = MaterialTheme.typography.body1,
        )

        Text(
            text = date.dayOfMonth.toString(),
            fontSize = (if (isTablet()) 20 else 18).sp,
            fontWeight = FontWeight.Bold,
        )
    }
}
