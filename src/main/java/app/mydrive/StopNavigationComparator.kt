/*
 * Orders stops by navigationSequence in ascending order, so sorting puts them in navigation order.
 */
package app.mydrive

import com.talsatro.base.api.models.Stop
import java.util.Comparator

class StopNavigationComparator : Comparator<Stop> {
    override fun compare(o1: Stop, o2: Stop): Int {
        return compareValues(o1.navigationSequence, o2.navigationSequence)
    }
}
