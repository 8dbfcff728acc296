/*
 * Renders a schedule screen: a month calendar whose day cells show one dot per distinct event
 * color, shown above (phone) or beside (tablet) a list of schedule items. ScheduleList builds the
 * item list from the events and the current selection, starts an effect that scrolls that list to
 * the selected date, and picks TabletSchedule or PhoneSchedule by isTablet(). Both layouts share
 * the same CalendarState and LazyListState, so any change to the selection both rebuilds the items
 * and triggers the scroll. Day taps go to the caller's SelectDayFunction, and MonthHeader moves
 * the shown month one step at a time.
 */
package app.schedule

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.talsatro.base.api.models.schedule.ScheduleEvent
import unnamed.ScheduleList as CalendarItemsList
import unnamed.resolveResources
import io.github.boguszpawlowski.composecalendar.Calendar
import io.github.boguszpawlowski.composecalendar.CalendarState
import io.github.boguszpawlowski.composecalendar.day.DayState
import io.github.boguszpawlowski.composecalendar.header.MonthState
import io.github.boguszpawlowski.composecalendar.selection.DynamicSelectionState
import java.time.LocalDate
import java.time.format.TextStyle
import java.util.Locale
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.ui.compose2.AppTheme
import app.ui.compose2.LocalAppTheme
import app.ui.compose2.isTablet
import timber.log.Timber

/**
 * Draws one 6dp circle per distinct event color for a day, using the real color only when
 * isSelected is true and the theme's disabled color otherwise.
 */
@Composable
fun EventDots(
    events: ArrayList<ScheduleEvent>,
    modifier: Modifier,
    isSelected: Boolean
) {
    Row(modifier = modifier.padding(top = 2.dp), horizontalArrangement = Arrangement.spacedBy(2.dp)){
        // Events that resolve to the same color share one key, so three events in two colors give
        // two dots; groupBy keeps the order in which each color first appears.
        val eventTypesGroup: Map<Int, List<ScheduleEvent>> =
            events.groupBy { event ->
                event.eventColor(resolveResources())
            }
        for (entry in eventTypesGroup.entries)
        {
            // DayCell passes isFromCurrentMonth as isSelected, so days outside the shown month get
            // disabled-colored dots.
            val dotColor = if(isSelected)
                Color(entry.key)
            else LocalAppTheme.current.onBackgroundDisabled
            Box(
                modifier = Modifier
                    .size(6.dp)
                    .clip(CircleShape)
                    .background(dotColor))
        }
    }
}

/**
 * Shows an empty background when no day is selected; otherwise it shows the whole item list, not
 * just the selected day's items.
 */
@Composable
fun DaySchedule(modifier: Modifier = Modifier, day: LocalDate?, events: List<CalendarItem>, listState: LazyListState) {

    Box(
        modifier = modifier
            .background(MaterialTheme.colorScheme.background)
            .fillMaxSize()
    ) {
        if(day != null){
            CalendarItemsList(events, listState)
        }
    }
}
@Composable
fun ScheduleList(
    events: List<ScheduleEvent>,
    contentPadding: PaddingValues,
    isLoading: Boolean,
    calendarState: CalendarState<DynamicSelectionState>,
    onEventSelect: SelectDayFunction){
    // Shared by the list and the scroll effect, which moves it to the selected date.
    val state = androidx.compose.foundation.lazy.rememberLazyListState()
    val selection = calendarState.selectionState.selection
    // Keyed on both the events and the selection, so the items are rebuilt when either changes;
    // the selection read on the line above exists to serve as this key.
    val groupedEvents = remember(events, selection) {
        mutableListOf<CalendarItem>().apply{
            val selectedDate = calendarState.selectionState.selection.firstOrNull()

            // Every event becomes a card, whatever its date; the selection only decides whether a
            // placeholder is added.
            addAll(events.map { CalendarItem.EventCard(it) })

            // A selected day without events still gets a placeholder item
            if (selectedDate != null) {
                // The full date is compared, so only an event on the selected day itself
                // counts as a match and suppresses the placeholder.
                val hasMatchingEvent = events.any { event ->
                    event.date.toLocalDate() == selectedDate
                }

                if (!hasMatchingEvent) {
                    add(CalendarItem.EmptyDay(selectedDate))
                }
            }
            // sortBy is stable, so event cards keep their input order and the single placeholder
            // moves to the end. For example, events on the 3rd and 5th with the 4th selected give
            // card 3rd, card 5th, then the empty 4th.
            sortBy { item -> if (item is CalendarItem.EmptyDay) 1 else 0 }
        }
    }

    // Uses the rebuilt items as its key, so the effect restarts with the current list whenever it
    // changes.
    ScrollListWhenDaySelectedEffect(groupedEvents, calendarState, state)

    AppTheme(false) {
        Box(modifier = Modifier.padding(contentPadding)) {
            if (isTablet()) {
                TabletSchedule(isLoading, calendarState, events, groupedEvents, state, onEventSelect)
            } else {
                PhoneSchedule(isLoading, calendarState, events, groupedEvents, state, onEventSelect)
            }
        }
    }
}

@Composable
fun PhoneSchedule(isLoading: Boolean, calendarState: CalendarState<DynamicSelectionState>, events: List<ScheduleEvent>, items: List<CalendarItem>, listState: LazyListState, onEventSelect: SelectDayFunction) {
    // Runs on every composition of this function, not only once per screen.
    Timber.i("Showing My Schedule Mobile")
    Column(modifier = Modifier.fillMaxWidth()) {
        Box(modifier = Modifier.fillMaxWidth()){
            // Horizontal swipe is off, so the month changes only through the MonthHeader arrows.
            Calendar(
                calendarState = calendarState,
                modifier = Modifier.background(MaterialTheme.colorScheme.surface),
                showAdjacentMonths = false,
                horizontalSwipeEnabled = false,
                dayContent = { dayState ->
                    DayCell(dayState, events.filterTo(ArrayList()) { it.date.toLocalDate() == dayState.date }, onEventSelect)
                },
                monthHeader = { monthState -> MonthHeader(monthState) },
            )
            // Shares the Box with the calendar, so the bar is drawn over the calendar's top edge
            // rather than pushing it down.
            if (isLoading) {
                LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
            }
        }
        DaySchedule(day = calendarState.selectionState.selection.firstOrNull(), events = items, listState = listState)
    }
}
@Composable
fun TabletSchedule(isLoading: Boolean, calendarState: CalendarState<DynamicSelectionState>, events: List<ScheduleEvent>, items: List<CalendarItem>, listState: LazyListState, onEventSelect: SelectDayFunction){
    Timber.i("Showing My Schedule tablet")
    Box(modifier = Modifier
        .fillMaxWidth()
        .background(MaterialTheme.colorScheme.surface)) {
        if (isLoading) {
            LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
        }
        // The weights 4 and 6 split the width 40/60 between the calendar and the day list.
        Row(modifier = Modifier
            .align(Alignment.Center)
            .fillMaxWidth()
            .fillMaxHeight()) {
            if (isTablet()) {
                Calendar(
                    calendarState = calendarState,
                    modifier = Modifier
                        .background(MaterialTheme.colorScheme.surface)
                        .weight(4f)
                        .wrapContentSize(Alignment.Center)
                        .fillMaxSize()
                        .padding(top = 16.dp),
                    showAdjacentMonths = false,
                    horizontalSwipeEnabled = false,
                    dayContent = { dayState ->
                        DayCell(dayState, events.filterTo(ArrayList()) { it.date.toLocalDate() == dayState.date }, onEventSelect)
                    },
                    monthHeader = { monthState -> MonthHeader(monthState) },
                )
            }
            Box(modifier = Modifier.weight(6f)){
                DaySchedule(
                    Modifier
                        .align(Alignment.Center)
                        .fillMaxWidth()
                        .padding(start = 16.dp, top = 16.dp)
                        .shadow(24.dp)
                        .clip(RoundedCornerShape(topStart = 15.dp, topEnd = 15.dp, bottomEnd = 0.dp, bottomStart = 0.dp)),
                    calendarState.selectionState.selection.firstOrNull(),
                    items,
                    listState
                )
            }
        }
    }
}
/**
 * Scrolls the list to the first item whose date equals the selected date, each time the selection
 * changes.
 */
@Composable
fun ScrollListWhenDaySelectedEffect(events: List<CalendarItem>, state: CalendarState<DynamicSelectionState>, listState: LazyListState){
    // Collection runs in this effect's scope, so it is cancelled and restarted with the new list
    // whenever the items change or the screen leaves composition.
    LaunchedEffect(events) {
        // Emits the current selection first and then each change, so an already-selected day also
        // triggers a scroll.
        snapshotFlow { state.selectionState.selection }
            .onEach {
                val selectedDate = it.firstOrNull()
                if (selectedDate != null) {
                    if(events.isEmpty()) return@onEach
                    val isSelectedHasEvents = events.any { eventItem ->
                        eventItem.date == selectedDate
                    }
                    // This check guarantees that indexOfFirst below finds a match, so the index is
                    // never -1.
                    if(isSelectedHasEvents.not()) return@onEach
                    // For example, with items for the 3rd, 5th and a placeholder, selecting the
                    // 5th gives index 1.
                    val index = events.indexOfFirst { eventsItem ->
                        eventsItem.date == selectedDate
                    }
                    listState.animateScrollToItem(index)
                }
            }
            .launchIn(this)
    }
}
@Composable
fun DayCell(
    state: DayState<DynamicSelectionState>,
    events: ArrayList<ScheduleEvent>,
    onSelectDay: SelectDayFunction,
    modifier: Modifier = Modifier
) {
    val date = state.date
    val selectionState = state.selectionState

    // Selection is read from the shared selection state, so a tap shows up here only after
    // onSelectDay changes that state.
    val isSelected = selectionState.isDateSelected(date)
    val interactionSource = remember { MutableInteractionSource() }

    Column(
        modifier = modifier
            .aspectRatio(1f)
            .clickable(interactionSource = interactionSource, indication = null) {
                onSelectDay(date, selectionState)
            }
            .padding(2.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Weights 8 and 2 give the number circle 80% of the cell height and the dot row 20%.
        var dayOnBackground = Modifier
            .weight(8f)
            .aspectRatio(1f)
        if (state.isCurrentDay) {
            dayOnBackground = dayOnBackground
                .clip(CircleShape)
                .background(MaterialTheme.colorScheme.primary)
                .padding(2.dp)
        }
        // When the day is both today and selected, the chained modifiers draw the selected fill
        // inside a 2dp primary ring.
        if (isSelected) {
            dayOnBackground = dayOnBackground
                .clip(CircleShape)
                .background(LocalAppTheme.current.selectedDayBackground)
                .padding(2.dp)
        }
        // Days outside the month always use the disabled color; otherwise today or a selected day
        // uses onPrimary for contrast, and plain days use onBackground.
        val textColor = if (!state.isFromCurrentMonth) {
            LocalAppTheme.current.onBackgroundDisabled
        } else if (!state.isCurrentDay && !isSelected) {
            MaterialTheme.colorScheme.onBackground
        } else {
            MaterialTheme.colorScheme.onPrimary
        }
        Box(modifier = dayOnBackground) {
            Text(
                text = "${date.dayOfMonth}",
                modifier = Modifier.align(Alignment.Center),
                color = textColor
            )
        }
        // Passes isFromCurrentMonth, not isSelected, as EventDots' color switch.
        EventDots(events,
            Modifier.weight(2f), state.isFromCurrentMonth)
    }
}

@Composable
fun MonthHeader(
    monthState: MonthState,
    modifier: Modifier = Modifier,
) {
    Row(  modifier =  modifier.fillMaxWidth().padding(vertical = 8.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically) {
        // Assigning currentMonth moves the calendar back one month; minusMonths handles the year
        // change from January to December.
        IconButton(
            onClick = {
                monthState.currentMonth = monthState.currentMonth.minusMonths(1)
            },
            content = { Icon(Icons.Filled.KeyboardArrowLeft, contentDescription = null) },
        )
        // The default-locale name is lowercased and then its first character title-cased, so
        // "janvier" or "JANUARY" become "Janvier" and "January".
        val month = monthState.currentMonth.month.getDisplayName(
            TextStyle.FULL,
            Locale.getDefault()
        ).lowercase().replaceFirstChar { it.titlecase()  }
        val monthFontSize = if (isTablet()) 20.sp else 18.sp
        Text(
            text = month,
            fontSize = monthFontSize,
            fontWeight = FontWeight.Bold
        )
        Spacer(modifier = Modifier.width(8.dp))
        Text(
            text = "${monthState.currentMonth.year}",
            fontSize = if (isTablet()) 20.sp else 18.sp,
            fontWeight = FontWeight.Bold
        )

        // Moves forward one month; plusMonths rolls December into January of the next year.
        IconButton(
            onClick = {
                monthState.currentMonth = monthState.currentMonth.plusMonths(1)
            },
            content = { Icon(Icons.Filled.KeyboardArrowRight, contentDescription = null) },
        )
    }

}
