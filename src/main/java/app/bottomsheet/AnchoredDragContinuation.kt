/*
 * Resumes a suspended AnchoredDraggableState.anchoredDrag call: when the awaited value comes back,
 * invokeSuspend stores it in result, marks label and calls anchoredDrag again with this object as
 * its continuation.
 */
package app.bottomsheet

import kotlin.coroutines.Continuation

@DebugMetadata(c = "app.bottomsheet.AnchoredDraggableState", f = "AnchoredDraggable.kt", l = [578], m = "anchoredDrag")
private class AnchoredDragContinuation(
    private val state: AnchoredDraggableState<Any>,
    continuation: Continuation<Any?>
) : ContinuationImpl(continuation) {
    var result: Any? = null
    var label: Int = 0
    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        label = label or Integer.MIN_VALUE
        return state.anchoredDrag(
            dragPriority = null,
            block = null,
            additionalTargets = null,
            continuation = this
        )
    }
}
