/*
 * Sends a stored offline stop transfer to the API's mergeStops call, passing the destination route
 * and the transfer request.
 */
package app.workers

import com.talsatro.base.api.models.OfflineStopTransfer
import com.talsatro.base.workers.SyncStopTransferWorker

suspend fun sendStopTransfer(
    worker: SyncStopTransferWorker,
    transfer: OfflineStopTransfer
) {
    worker.apiService.value.mergeStops(
        transfer.routeToTransferTo,
        transfer.stopTransferRequest
    )
}
