/*
 * Takes a cell's width from the result of J and stores it in columnWidths when it beats the
 * column's stored width. It then reports the column's widest width, placing the cell through
 * ShiftActionHandler variant 0.
 */
package unnamed

import t1.f0_2

/** Measures a cell and widens its column to the widest cell seen so far. */
class ColumnWidthMeasurer(
    @JvmField val columnWidths: V0.v_2<Int, Int>,
    @JvmField val columnIndex: Int,
) : (Any?, Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val layout = p1 as t1.M_2
        val measurable = p2 as t1.I_2
        val constraints = p3 as Y1.a_2
        val placeable: f0_2 = measurable.J(constraints.a)
        val index = columnIndex
        val knownWidth = columnWidths[index] ?: 0
        // An absent column counts as 0. With 80 stored, a cell of 120 stores and returns 120,
        // while a cell of 60 keeps and returns 80.
        val max = maxOf(knownWidth, placeable.f)
        if (max > knownWidth) {
            columnWidths[index] = max
        }
        return layout.f1(max, placeable.s, emptyMap(), ShiftActionHandler(placeable, 0))
    }
}
