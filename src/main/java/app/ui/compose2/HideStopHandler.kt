/*
 * Adapts the selection handler's hide() as a no-argument callback.
 */
package app.ui.compose2

import app.ui.stops.StopSelectionHandler

private class HideStopHandler(private val handler: StopSelectionHandler): () -> Unit {
    override fun invoke() = handler.hide()
}
