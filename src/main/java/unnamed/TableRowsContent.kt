/*
 * Calls DataTable.tableRow for the single captured item with its column items and cell settings,
 * passing the composer it receives and ignoring the second argument.
 */
package unnamed

import androidx.compose.ui.Modifier

class TableRowsContent(
    @JvmField val item: Any?,
    @JvmField val reorderEnabled: Boolean,
    @JvmField val cellContent: Function3<*, *, *, *>,
    @JvmField val tableState: TableState,
    @JvmField val leadingCell: S0.b_2,
    @JvmField val columnItems: List<*>,
    @JvmField val onClick: Function1<*, *>,
    @JvmField val cellModifier: Modifier,
    @JvmField val trailingCell: S0.b_2,
    @JvmField val cellWidth: Float,
    @JvmField val changed: Int,
) : (Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as K0.k_2
        // As in the header and body lambdas, changed gets its low bit set before Id.H_2.t.
        DataTable.tableRow(
            item, reorderEnabled, cellContent, tableState, leadingCell, columnItems, onClick, cellModifier,
            trailingCell, cellWidth, composer, Id.H_2.t(changed or 1)
        )
        return Unit
    }
}
