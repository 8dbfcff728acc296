/*
 * Transfers the given stops to a route on the server, clearing the owner's selection first. A
 * successful merge deletes each stop by id and posts an empty screen state; any other result saves
 * the request offline with the driver and route ids and schedules a sync.
 */
package app.ui.stops

import app.ScreenState
import app.api.OkResult
import app.api2.performCall
import com.talsatro.base.api.models.AvailableRoute
import com.talsatro.base.api.models.OfflineStopTransfer
import com.talsatro.base.api.models.StopTransferRequest

class SubmitTransferCoroutine(
    private val owner: StopSelectionHandlerImpl,
    private val stopIds: List<Long>,
    private val route: AvailableRoute,
) {
    suspend fun run() {
        owner.analyticsLazy.value.logNamedEvent("manager_transfer_stops_submitted")
        // The selection is cleared before the call, so it is dropped whether or not the merge
        // succeeds.
        owner.selectedIds.clear()
        owner.refreshSelection()

        val resp = performCall { owner.stopsLazy.value.mergeStops(route.id, StopTransferRequest(stopIds)) }
        if (resp is OkResult<*>) {
            stopIds.forEach { owner.featureLazy.value.deleteStopById(it) }
            owner.settingsLazy.value.post(ScreenState.Empty())
        } else {
            // Store the transfer locally and schedule it to be synced later
            owner.userLazy.value.insert(
                OfflineStopTransfer(
                    owner.preferencesLazy.value.driverId,
                    route.id,
                    StopTransferRequest(stopIds)
                )
            )
            owner.sessionLazy.value.scheduleSyncTransfers()
        }
    }
}
