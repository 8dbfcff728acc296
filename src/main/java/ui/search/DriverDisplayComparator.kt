/*
 * Orders driver displays by display name, using case-sensitive natural string order.
 */
package ui.search

import java.util.Comparator

class DriverDisplayComparator : Comparator<DriverDisplay> {
    override fun compare(o1: DriverDisplay, o2: DriverDisplay): Int {
        return compareValues(o1.displayName, o2.displayName)
    }
}
