package app.schedule

import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.talsatro.base.api.models.schedule.TimeOffRequest

/** A time-off request card's expand toggle: an expanded card's id is in [expandedItems]. */
internal class TimeRequestCardPressedFunction(
    private val expandedItems: SnapshotStateMap<Long, Boolean>
) : (TimeOffRequest) -> Unit {
    override fun invoke(timeOffRequest: TimeOffRequest) {
        if (expandedItems.remove(timeOffRequest.id) == null) expandedItems[timeOffRequest.id] = true
    }
}
