/*
 * Turns a function on items into a function on indices, applying it to items[index].
 */
package messaging

class IndexedAction(
    private val target: (Any?) -> Any?,
    private val items: List<Any?>,
    private val kind: Int,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? =
        when (kind) {
            0 -> target(items[index])
            else -> target(items[index])
        }
}
