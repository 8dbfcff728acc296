/*
 * Orders available routes by comparing their display text with compareValues, using the text's
 * natural ordering.
 */
package ui.search

import com.talsatro.base.api.models.AvailableRoute
import java.util.Comparator

class AvailableRouteComparator : Comparator<AvailableRoute> {
    override fun compare(
        lhs: AvailableRoute,
        rhs: AvailableRoute
    ): Int = compareValues(lhs.displayText, rhs.displayText)
}
