package app.schedule

import com.talsatro.base.api.models.schedule.ScheduleEvent
import java.time.LocalDate

/**
 * A row of the day list under the calendar: an event, or the placeholder for a selected day
 * without events.
 */
sealed class CalendarItem {
    abstract val date: LocalDate

    class EventCard(val event: ScheduleEvent) : CalendarItem() {
        override val date: LocalDate get() = event.date.toLocalDate()
    }

    class EmptyDay(override val date: LocalDate) : CalendarItem()
}
