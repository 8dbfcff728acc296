/*
 * Holds every argument of BottomSheetContent and, when invoked with a Composer, calls it again
 * with those same values. The changed constructor parameter is not stored, and p2 is never read.
 */
package app.bottomsheet

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.material.BottomSheetValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize

/** Re-invokes the bottom sheet composable with its captured arguments. */
class BottomSheetDragLayer(private val state: BottomSheetState, private val skipPartiallyExpanded: Boolean, private val calculateAnchors: (IntSize) -> Map<BottomSheetValue, Float>, private val sheetShape: CornerBasedShape, private val sheetElevation: Dp, private val sheetColor: Color, private val contentColor: Color, private val modifier: Modifier, private val density: @Composable ColumnScope.() -> Unit, changed: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        // The flags passed on are derived from the constant 1 through updateChangedFlags, not from
        // any incoming value.
        val t = updateChangedFlags(1)
        (@Composable { BottomSheetContent(state, skipPartiallyExpanded, calculateAnchors, sheetShape, sheetElevation, sheetColor, contentColor, modifier, density) } as (Composer, Int) -> Unit)(composer, t)
        return Unit
    }
}
