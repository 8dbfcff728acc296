/*
 * Adapts a key function of index and item into an index-only key lambda for lazy lists.
 */
package unnamed

import app.schedule.CalendarItem

class ItemKeyFunction(
    private val keys: (Int, CalendarItem) -> Any,
    private val items: List<CalendarItem>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = keys(index, items[index])
}
