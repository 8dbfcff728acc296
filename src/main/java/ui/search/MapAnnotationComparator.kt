/*
 * Compares elements as MapAnnotation by modified time in epoch milliseconds.
 */
package ui.search

import app.api2.toEpochMillis
import com.talsatro.base.api.models.MapAnnotation

// Orders annotations by modification time, newest first.
class MapAnnotationComparator<T> : Comparator<T> {
    override fun compare(
        map1: T,
        map2: T,
    ): Int {
        val secondTime = (map2 as MapAnnotation).modified.toEpochMillis()

        val firstTime = (map1 as MapAnnotation).modified.toEpochMillis()

        // The swapped arguments put later times first: map1 at 2000 and map2 at 1000 gives a
        // negative value.
        return compareValues(secondTime, firstTime)
    }
}
