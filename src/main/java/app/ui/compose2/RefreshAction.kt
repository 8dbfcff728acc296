/*
 * Calling this object as a function refreshes the wrapped StopSelectionHandler.
 */
package app.ui.compose2

import app.ui.stops.StopSelectionHandler

class RefreshAction(private val receiver: StopSelectionHandler) {
    operator fun invoke() {
        receiver.refresh()
    }
}
