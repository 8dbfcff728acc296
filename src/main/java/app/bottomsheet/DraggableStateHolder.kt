/*
 * Adapts an AnchoredDraggableState to the DraggableState interface: each drag opens an
 * anchoredDrag at the requested priority and runs the caller's block against one reused scope that
 * turns pixel deltas into absolute offsets.
 */
package app.bottomsheet

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.DragScope
import androidx.compose.foundation.gestures.DraggableState

private class DraggableStateHolder(private val state: AnchoredDraggableState<Any>) : DraggableState {

    private val dragScope = DragScopeImpl(
        state = state
    )

    override suspend fun drag(
        dragPriority: MutatePriority,
        block: suspend DragScope.() -> Unit
    ) {
        // The two arguments that anchoredDrag passes to its lambda are ignored, so the block sees
        // only the plain DragScope.
        state.anchoredDrag(
            dragPriority
        ) { _, _ ->
            block(dragScope)
        }
    }

    private class DragScopeImpl(private val state: AnchoredDraggableState<Any>) : DragScope {
        override fun dragBy(pixels: Float) {
            // offsetForDelta turns the relative delta into an absolute target, because dragTo
            // takes a position rather than a step.
            val offsetValue = state.offsetForDelta(pixels)
            state.anchoredDragScope.dragTo(offsetValue)
        }
    }
}
