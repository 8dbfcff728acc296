/*
 * Maps a row index to keySelector's result for the item at that index.
 */
package app.inspection

class ItemKeyLambda(
    val keySelector: NullLambda,
    val items: List<*>
) : Function1<Int, Any?> {
    override fun invoke(p1: Int): Any? {
        return keySelector(items[p1])
    }
}
