package app.bottomsheet

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

/** Re-invokes the bottom sheet composable with its captured arguments. */
class BottomSheetDragLayer(private val state: BottomSheetState, private val skipPartiallyExpanded: Boolean, private val calculateAnchors: (Any?) -> Any?, private val sheetShape: Shape, private val sheetElevation: Float, private val sheetColor: Long, private val contentColor: Long, private val modifier: Modifier, private val density: ComposableLambda, changed: Int) : Function2<Any?, Any?, Any?> {
    /**
     * p1 must be the Composer; p2 is not read.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        // Flag value 1 carries the force bit, so the re-invoked content recomposes instead of
        // skipping.
        val t = updateChangedFlags(1)
        BottomSheetContent(state, skipPartiallyExpanded, calculateAnchors, sheetShape, sheetElevation, sheetColor, contentColor, modifier, density, composer, t)
        return Unit
    }
}
