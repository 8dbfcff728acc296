/*
 * Calls DataTable.tableBody with every captured argument plus the composer it receives, and
 * ignores its second argument.
 */
package unnamed

import androidx.compose.ui.Modifier
import rows.RowKeySelector

class TableBodyContent(
    @JvmField val items: V0.t_2<*>,
    @JvmField val columnItems: V0.t_2<*>,
    @JvmField val reorderEnabled: Boolean,
    @JvmField val reorderableListState: mb.l_2,
    @JvmField val verticalLazyListState: r0.K_2,
    @JvmField val rowKeySelector: RowKeySelector?,
    @JvmField val cellContent: Function3<*, *, *, *>,
    @JvmField val cellModifier: Modifier,
    @JvmField val leadingCell: S0.b_2,
    @JvmField val trailingCell: S0.b_2,
    @JvmField val tableState: TableState,
    @JvmField val cellWidth: Float,
    @JvmField val onSizeChanged: Function1<*, *>,
    @JvmField val onClick: Function1<*, *>,
    @JvmField val changed: Int,
    @JvmField val changed1: Int,
) : (Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as K0.k_2
        // changed has its low bit set before going through Id.H_2.t, while changed1 passes through
        // as is. The argument order must match tableBody's parameter list exactly, since several
        // parameters share a type.
        DataTable.tableBody(
            items, columnItems, reorderEnabled, reorderableListState, verticalLazyListState, rowKeySelector,
            cellContent, cellModifier, leadingCell, trailingCell, tableState, cellWidth, onSizeChanged, onClick,
            composer, Id.H_2.t(changed or 1), Id.H_2.t(changed1)
        )
        return Unit
    }
}
