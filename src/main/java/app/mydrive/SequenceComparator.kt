package app.mydrive

import app.schedule.CalendarItem
import com.talsatro.base.api.models.Stop
import java.util.Comparator

// Kind 0 orders stops by navigation sequence, any other kind orders calendar items by date.
class SequenceComparator(private val kind: Int) : Comparator<Any> {
    /**
     * Both arguments are cast without checks, so mixing types for one kind throws
     * ClassCastException.
     */
    override fun compare(o1: Any, o2: Any): Int {
        return when (kind) {
            0 -> {
                val s1 = o1 as Stop
                val s2 = o2 as Stop
                compareValues(s1.navigationSequence, s2.navigationSequence)
            }

            else -> {
                val d1 = (o1 as CalendarItem).date
                val d2 = (o2 as CalendarItem).date
                compareValues(d1, d2)
            }
        }
    }
}
