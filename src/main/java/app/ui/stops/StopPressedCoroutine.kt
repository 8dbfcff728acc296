/*
 * Handles a stop press by asking the handler to refresh its selection.
 */
package app.ui.stops

class StopPressedCoroutine(
    private val handler: StopSelectionHandlerImpl,
) {
    suspend fun run() {
        handler.refreshSelection()
    }
}
