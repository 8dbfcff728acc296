/*
 * Works as a subcompose measure block. It subcomposes and measures the sheet, body and snackbar
 * slots in that order, then reports a layout as large as the incoming maximum constraints. Each
 * slot may emit several placeables, and all of them are kept in lists. Positioning is handed to
 * SheetPlacementBlock, which gets these lists together with the sheet offset function and state,
 * so placement can follow the sheet without measuring again.
 */
package app.bottomsheet

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.Constraints

/** Measures the sheet, body and snackbar slots of the scaffold and lays them out. */
class SheetMeasurePolicy(private val sheetContentTop: ComposableLambda, private val sheetContentBottom: ComposableLambda, private val sheetContentEnd: ComposableLambda, private val sheetOffsetPx: Float, private val sheetOffset: () -> Float, private val sheetPeekHeight: Int, private val sheetState: BottomSheetState) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as SubcomposeMeasureScope
        val constraints = p2 as Constraints
        val maxWidth = constraints.maxWidth
        val maxHeight = constraints.maxHeight
        // Zero minimums let each child be smaller than the layout, while the maximums still cap it
        // at the full size.
        val looseConstraints = constraints.copy(minWidth = 0, minHeight = 0)
        // The sheet slot wraps sheetContentBottom and receives maxHeight, and it is measured
        // against the full loose constraints, so it may be as tall as the whole layout.
        val sheetPlaceables = scope.subcompose(ScaffoldSlot.Sheet, composableLambdaInstance(1814863571, true, SheetSlotContent(sheetContentBottom, maxHeight)) as (@Composable () -> Unit)).mapTo(ArrayList()) { subIt -> subIt.measure(looseConstraints) }
        val bodyConstraints = looseConstraints.copy(maxHeight = maxHeight)
        // The body slot wraps sheetContentEnd and receives sheetOffsetPx.
        val bodyPlaceables = scope.subcompose(ScaffoldSlot.Body, composableLambdaInstance(244656350, true, PaddedSlot(sheetContentEnd, sheetOffsetPx)) as (@Composable () -> Unit)).mapTo(ArrayList()) { subIt -> subIt.measure(bodyConstraints) }
        // The snackbar slot uses sheetContentTop directly, with no wrapper.
        val snackbarPlaceables = scope.subcompose(ScaffoldSlot.Snackbar, sheetContentTop as (@Composable () -> Unit)).mapTo(ArrayList()) { subIt -> subIt.measure(looseConstraints) }
        // Width and height are maxima taken separately, so placeables of 200x40 and 120x60 give
        // 200x60, and an empty slot gives 0x0.
        val snackbarWidth = snackbarPlaceables.maxOfOrNull { subIt -> subIt.width } ?: 0
        val snackbarHeight = snackbarPlaceables.maxOfOrNull { subIt -> subIt.height } ?: 0
        // No top bar or floating action button in this layout.
        return scope.layout(
            maxWidth,
            maxHeight,
            emptyMap(),
            SheetPlacementBlock(sheetOffset, sheetPeekHeight, scope, maxWidth, 0, sheetOffsetPx, 0, snackbarWidth, sheetState, snackbarHeight, maxHeight, bodyPlaceables, null, sheetPlaceables, null, snackbarPlaceables, 0)
        )
    }
}
