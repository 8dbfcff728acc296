/*
 * Refreshes the handler's selection, passing the stop id to scroll to only when smooth is set.
 */
package app.ui.stops

class ScrollToStopCoroutine(
    private val handler: StopSelectionHandlerImpl,
    private val smooth: Boolean,
    private val stopId: Long,
) {
    suspend fun run() {
        handler.refreshSelection(scrollToStopId = if (smooth) stopId else null)
    }
}
