/*
 * Content type is the item's runtime class, so rows reuse compositions only within one class.
 */
package unnamed

import app.schedule.CalendarItem

class ItemTypeFunction(private val items: List<CalendarItem>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = items[index]::class.java
}
