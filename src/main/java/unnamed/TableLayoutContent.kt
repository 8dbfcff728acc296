/*
 * Calls DataTable.table with every captured table setting and the composer it receives, and
 * ignores its second argument. The body, header and row lambdas in this package forward to the
 * other DataTable functions in the same way.
 */
package unnamed

import androidx.compose.ui.Modifier
import rows.RowKeySelector

class TableLayoutContent(
    @JvmField val items: V0.t_2<*>,
    @JvmField val columns: V0.t_2<*>,
    @JvmField val tableState: TableState,
    @JvmField val modifier: Modifier,
    @JvmField val headerRowModifier: Modifier,
    @JvmField val headerContent: Function3<*, *, *, *>,
    @JvmField val rowModifier: Modifier,
    @JvmField val cellContent: Function3<*, *, *, *>,
    @JvmField val cellModifier: Modifier,
    @JvmField val verticalLazyListState: r0.K_2,
    @JvmField val scrollState: j0.x0_2,
    @JvmField val reorderableListState: mb.l_2,
    @JvmField val rowKeySelector: RowKeySelector?,
    @JvmField val onClick: Function1<*, *>,
    @JvmField val reorderEnabled: Boolean,
    @JvmField val headerLeadingCell: S0.b_2,
    @JvmField val leadingCell: S0.b_2,
    @JvmField val trailingCell: S0.b_2,
    // not used: the restart passes fixed flags
    changed: Int,
) : (Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as K0.k_2
        // Id.H_2.t always gets 1 here, and changed is not declared val, so no field keeps it.
        // Unlike the body, header and row lambdas, nothing from construction reaches this flag
        // argument.
        DataTable.table(
            items, columns, tableState, modifier, headerRowModifier, headerContent, rowModifier, cellContent,
            cellModifier, verticalLazyListState, scrollState, reorderableListState, rowKeySelector, onClick,
            reorderEnabled, headerLeadingCell, leadingCell, trailingCell, composer, Id.H_2.t(1)
        )
        return Unit
    }
}
