package app.repo

import com.talsatro.base.api.models.schedule.EntryType
import com.talsatro.base.api.models.schedule.TimeCardEvent

// Matches time-off and scheduled-shift events of the given driver.
class DriverEventFilter(private val driverId: Long) : (TimeCardEvent) -> Boolean {
    /**
     * Both conditions must hold, so events of other drivers are rejected even when their type
     * matches.
     */
    override operator fun invoke(event: TimeCardEvent): Boolean =
        event.type in listOf(EntryType.TIME_OFF, EntryType.SCHEDULED_SHIFT) &&
            event.driverId == driverId

}
