/*
 * Deletes the stops whose ids are in the given set. Each stop is removed locally, the selection is
 * cleared, and then the server is called for each stop in turn. Stops whose call fails are flagged
 * and queued as offline actions, and one sync is scheduled after the loop.
 */
package app.ui.stops

import app.api.FailedResult
import app.api2.performCall
import com.talsatro.base.api.models.OfflineStopAction
import com.talsatro.base.api.models.Stop

class DeleteSelectedStopsJob(
    private val handler: StopSelectionHandlerImpl,
    private val stops: List<Stop>,
    private val stopIds: Set<Long>,
) {
    suspend fun run() {
        handler.analyticsLazy.value.logNamedEvent("manager_delete_stops_submitted")
        var hadOfflineCall = false
        // Stops whose id is missing from stopIds are skipped, so an empty set deletes nothing.
        val toDelete = stops.filter { it.id in stopIds }
        toDelete.forEach {
            handler.featureLazy.value.delete(it)
        }
        // Selection is cleared before any network call, so it resets whatever the calls return.
        handler.selectedIds.clear()
        handler.updateSelectionState()
        toDelete.forEach {
            val result = performCall { handler.stopsLazy.value.deleteStop(it.id) }
            // A failed call queues the deletion for a later sync
            if (result is FailedResult) {
                hadOfflineCall = true
                it.shouldDelete = true
                handler.selectionLazy.value.insert(
                    OfflineStopAction(
                        driverId = handler.preferencesLazy.value.driverId,
                        stopId = it.id,
                        stop = it,
                    )
                )
            }
        }
        // Sync is scheduled only once, however many calls failed.
        if (hadOfflineCall) {
            handler.sessionLazy.value.scheduleSyncStops()
        }
    }
}
