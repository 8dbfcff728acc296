package app.manifest

/**
 * Compares by each selector in turn, in descending order.
 */
class SelectorComparator(
    private val viewModel: ManifestViewModel,
    private val selectors: Array<(Any) -> Comparable<*>?>
) : Comparator<Any> {
    override fun compare(a: Any, b: Any): Int {
        for (selector in selectors) {
            // Arguments are swapped for descending order. With values 3 and 5, compareValues(5, 3)
            // > 0, so 5 sorts first. Nulls sort last.
            val result = compareValues(selector(b), selector(a))
            // The first non-zero result decides. Later selectors only break ties.
            if (result != 0) return result
        }
        return 0
    }
}
