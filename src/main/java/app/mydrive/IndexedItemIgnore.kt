/*
 * Maps an index to its stop and passes it to NullInvoker, always yielding null.
 */
package app.mydrive

import app.ui.compose2.StopDisplay

class IndexedItemIgnore(
    private val nullInvoker: NullInvoker,
    private val items: List<StopDisplay>,
) : (Int) -> Any? {
    override fun invoke(p1: Int): Any? {
        return nullInvoker(items[p1])
    }
}
