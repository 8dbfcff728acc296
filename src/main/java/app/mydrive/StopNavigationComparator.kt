package app.mydrive

import com.talsatro.base.api.models.Stop
import java.util.Comparator

class StopNavigationComparator<T> : Comparator<Stop> {
    override fun compare(o1: Stop, o2: Stop): Int {
        // Orders stops only by navigationSequence; no other Stop field breaks ties.
        return ComparatorUtils.compare(o1.navigationSequence, o2.navigationSequence)
    }
}
