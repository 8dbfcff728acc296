/*
 * Calls DataTable.tableHeader with the captured header settings and the composer it receives, and
 * ignores its second argument.
 */
package unnamed

import androidx.compose.ui.Modifier

class TableHeaderContent(
    @JvmField val headerLeadingCell: S0.b_2,
    @JvmField val headerRowModifier: Modifier,
    @JvmField val columnItems: V0.t_2<*>,
    @JvmField val cellContent: Function3<*, *, *, *>,
    @JvmField val tableState: TableState,
    @JvmField val cellWidth: Float,
    @JvmField val onClick: Function1<*, *>,
    @JvmField val changed: Int,
) : (Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as K0.k_2
        // The low bit of changed is set before it goes through Id.H_2.t.
        DataTable.tableHeader(
            headerLeadingCell, headerRowModifier, columnItems, cellContent, tableState, cellWidth, onClick,
            composer, Id.H_2.t(changed or 1)
        )
        return Unit
    }
}
