/*
 * Wraps a DragHandle call as a composable lambda that holds its reorder state and flags.
 */
package app.manifest

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.reorder.ReorderableState

class ReorderableContentLambda(
    private val reorderableState: ReorderableState,
    private val changedFlags: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        // The flags come from the stored value with the lowest bit set, not from the changed
        // argument of this call.
        DragHandle(reorderableState, composer, updateChangedFlags(changedFlags or 1))
    }
}
