/*
 * Adapts the selection handler's reset() as a no-argument callback.
 */
package app.ui.compose2

import app.ui.stops.StopSelectionHandler

private class ResetStopHandler(private val handler: StopSelectionHandler): () -> Unit {
    override fun invoke() = handler.reset()
}
