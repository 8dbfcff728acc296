/*
 * Copies each reported offset pair into the state's offsetX and offsetY holders, X first.
 */
package app.bottomsheet

private class DragOffsetCallback(
    private val state: AnchoredDraggableState<Any>,
) : OffsetConsumer {
    override fun onOffsetChanged(offsetX: Float, offsetY: Float) {
        state.offsetX.set(offsetX)
        state.offsetY.set(offsetY)
    }
}
