/*
 * Holds the arguments of ScaffoldOverlay and, when invoked with a Composer, calls it with those
 * values and that composer. The changed constructor parameter is not stored, p2 is never read, and
 * the flags come from updateChangedFlags applied to a fixed constant.
 */
package app.bottomsheet

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.updateChangedFlags

/** Re-invokes the scaffold layout composable with its captured arguments. */
class SheetLayoutLambda(private val sheetContentTop: ComposableLambda, private val sheetContentBottom: ComposableLambda, private val sheetContentEnd: ComposableLambda, private val sheetElevation: Float, private val sheetPeekHeight: Int, private val sheetOffset: () -> Float, private val sheetState: BottomSheetState, changed: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        val t = updateChangedFlags(24961)
        ScaffoldOverlay(sheetContentTop, sheetContentBottom, sheetContentEnd, sheetElevation, sheetPeekHeight, sheetOffset, sheetState, composer, t)
        return Unit
    }
}
