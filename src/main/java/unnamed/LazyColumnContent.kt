/*
 * Fills a lazy column with one entry per element of items. It builds an optional key lambda, a
 * content-type lambda and a row content lambda that carries every table setting along, then hands
 * them all to the lazy column's c call.
 */
package unnamed

import androidx.compose.ui.Modifier
import keys.RowKeyAdapter
import rows.RowKeySelector

class LazyColumnContent(
    @JvmField val items: V0.t_2<*>,
    @JvmField val rowKeySelector: RowKeySelector?,
    @JvmField val reorderEnabled: Boolean,
    @JvmField val reorderableListState: mb.l_2,
    @JvmField val cellContent: Function3<*, *, *, *>,
    @JvmField val tableState: TableState,
    @JvmField val leadingCell: S0.b_2,
    @JvmField val columnItems: V0.t_2<*>,
    @JvmField val onClick: Function1<*, *>,
    @JvmField val cellModifier: Modifier,
    @JvmField val trailingCell: S0.b_2,
    @JvmField val cellWidth: Float,
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        val lazyColumn = p1 as r0.H_2
        val keySelector = rowKeySelector
        // Without a rowKeySelector there is no adapter, so key below stays null and is passed to c
        // as null.
        val keyAdapter = if (keySelector != null) RowKeyAdapter(keySelector, 1) else null
        val size = items.size
        val key = if (keyAdapter != null) RowKeyLambda(keyAdapter, items) else null
        val contentType = RowContentTypeLambda(items, 0)
        val content = RowContentLambda(
            items, reorderEnabled, reorderableListState, keySelector, cellContent, tableState, leadingCell,
            columnItems, onClick, cellModifier, trailingCell, cellWidth
        )
        // The content lambda is wrapped in S0.b_2 with a fixed number and true, and the count
        // passed is items.size as read at this call.
        lazyColumn.c(size, key, contentType, S0.b_2(-1091073711, true, content))
        return Unit
    }
}
