/*
 * Adapts the selection handler's show() as a no-argument callback.
 */
package app.ui.compose2

import app.ui.stops.StopSelectionHandler

private class ShowStopHandler(private val handler: StopSelectionHandler): () -> Unit {
    override fun invoke() = handler.show()
}
