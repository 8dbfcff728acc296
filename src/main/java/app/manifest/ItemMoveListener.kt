/*
 * Logs each reorder move, then passes the source and target item indices to the swap callback.
 */
package app.manifest

import app.list.ItemPosition

class ItemMoveListener(val itemSwapped: (Int, Int) -> Unit) : (ItemPosition, ItemPosition) -> Unit {
    override fun invoke(from: ItemPosition, to: ItemPosition) {
        timber.log.Timber.i("Moved from $from to $to")
        itemSwapped(from.index, to.index)
    }
}
