/*
 * Passing o2 before o1 reverses every comparison, and since compareValues ranks null lowest,
 * alerts with a null selector value sort after the rest; with no selectors, all pairs compare
 * equal.
 */
package app.route.menu

/** Compares by each selector in turn, in descending order. */
internal class StopSortSelectorComparator(
    private val owner: StopSortMenuHandler,
    private vararg val selectors: (ZoneAlert) -> Comparable<*>?,
) : Comparator<ZoneAlert> {
    override fun compare(o1: ZoneAlert, o2: ZoneAlert): Int {
        for (selector in selectors) {
            val result = compareValues(selector(o2), selector(o1))
            if (result != 0) {
                return result
            }
        }
        return 0
    }
}
