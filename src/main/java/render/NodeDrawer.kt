/*
 * Routes one pointer input event through a LayoutNode tree. The event is processed into changes,
 * the chosen changes are hit-tested, and their hit paths are recorded in a LayerRenderer, which
 * then dispatches the event; the outcome comes back as a two-bit status. isRunning blocks nested
 * calls, and dispose clears the pointer state and cancels all paths only when no dispatch is in
 * progress. pendingQueue is a reused scratch hit list that is cleared after each use.
 */
package render

import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.platform.AndroidComposeView
import geometry.Offsets
import hittest.HitCollector
import input.InputEvent
import pointer.isDownChange
import pointer.positionChange

class NodeDrawer(val layoutNode: LayoutNode) {

    val renderer = LayerRenderer(layoutNode.U0.b)
    val pointerHandler = PointerInputHandler()

    val pendingQueue = HitCollector()

    /**
     * Set for the whole of drawNodes and reset in finally, so a nested call returns 0 and dispose
     * does nothing during a dispatch.
     */
    var isRunning = false

    // Bit 0: the event was dispatched; bit 1: a consumed change moved.
    fun drawNodes(event: InputEvent, view: AndroidComposeView, inBounds: Boolean): Int {
        if (isRunning) return 0

        try {
            isRunning = true
            val result = pointerHandler.process(event, view)

            val hits = result.changes
            // True only when no entry is pressed now or was pressed before. In that case every
            // entry is hit-tested; otherwise only down changes are.
            val allPassed = run {
                for (index in 0 until hits.i()) {
                    val hvsHit = hits.j(index)
                    if (hvsHit.pressed || hvsHit.previousPressed) return@run false
                }
                true
            }

            for (index in 0 until hits.i()) {
                val hvsHit = hits.j(index)

                if (allPassed || isDownChange(hvsHit)) {
                    layoutNode.hitTest(hvsHit.position, pendingQueue, hvsHit.type, true)

                    // Adds paths only when the hit test found targets. Clearing the collector lets
                    // the next entry start empty.
                    if (!pendingQueue.entries.isEmpty()) {
                        renderer.addPath(hvsHit.id, isDownChange(hvsHit), pendingQueue)
                        pendingQueue.clear()
                    }
                }
            }

            var status = 0
            // For example, status 3 means the event was dispatched and a consumed change moved.
            if (renderer.dispatch(result, inBounds)) status = status or 1

            // Bit 1 is checked only when movement is not suppressed; the first consumed entry with
            // a nonzero position change sets it.
            if (!result.suppressMovement) {
                for (index in 0 until hits.i()) {
                    val change = hits.j(index)
                    if (!Offsets.areEqual(positionChange(change, true), 0L) && change.isConsumed()) {
                        status = status or 2
                        break
                    }
                }
            }

            return status
        } finally {
            // Runs even when processing throws, so a failed dispatch does not leave later calls
            // blocked.
            isRunning = false
        }
    }

    fun dispose() {
        // Skipped during a dispatch so that the state and paths in use are not torn down.
        if (!isRunning) {
            pointerHandler.state.clear()

            val children = renderer.root.children
            val content = children.content
            val size = children.size
            // Cancels each child path of the renderer's root before the list is cleared.
            for (index in 0 until size) {
                (content[index] as PathNode).cancel()
            }

            renderer.root.children.clear()
        }
    }
}
