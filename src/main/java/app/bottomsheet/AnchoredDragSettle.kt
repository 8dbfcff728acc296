/*
 * Sets the state's drag target first, then runs the drag block under ActionRunner with a
 * MenuToggleAction, passing it the offset callback, manager and velocity.
 */
package app.bottomsheet

import app.compose.MenuToggleAction

private class AnchoredDragSettle(
    private val state: AnchoredDraggableState<Any>,
    private val value: Any?,
    private val dragBlock: DragCoroutine2,
) {
    suspend operator fun invoke() {
        state.setDragTarget(value = value)
        ActionRunner.run(MenuToggleAction(state, 1)) { (manager, velocity) ->
            dragBlock(state.dragOffsetCallback, manager, velocity)
        }
    }
}
