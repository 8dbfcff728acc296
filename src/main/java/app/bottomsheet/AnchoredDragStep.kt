/*
 * Runs the drag block under ActionRunner with a DeferredAction, passing it the state's offset
 * callback and the manager it receives.
 */
package app.bottomsheet

import app.offlinemaps.DeferredAction

private class AnchoredDragStep(
    private val state: AnchoredDraggableState<Any>,
    private val dragBlock: DragCoroutine,
) {
    suspend operator fun invoke() {
        ActionRunner.run(DeferredAction(state, 1)) { manager ->
            dragBlock(state.dragOffsetCallback, manager) }
    }
}
