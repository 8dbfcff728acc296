/*
 * Sends this driver's queued offline stop-transfer requests to the server one at a time and
 * updates local storage to match each outcome. On success it deletes the queued record and the
 * moved stops locally, then posts an empty screen state. On a not-found error it drops the record
 * but keeps the stops. Any other error leaves the record queued for a later run.
 */
package com.talsatro.base.workers

import android.content.Context
import androidx.work.WorkerParameters
import app.ScreenState
import app.api2.apiCall
import errors.TransferErrors
import timber.log.Timber
import com.talsatro.base.api.models.OfflineTransferDao
import com.talsatro.base.api.models.StopsDao
import org.koin.core.component.inject

internal class SyncStopTransferWorker(
    context: Context,
    params: WorkerParameters
) : AbsRouteWorker(context, params) {

    private val offlineTransferDao: OfflineTransferDao by inject()
    private val stopsDao: StopsDao by inject()

    override suspend fun syncRoute(driverId: Long, alriLioId: Long?): Result {
        Timber.i("Attempting to sync stop transfers")

        // Succeeds when there is nothing to send or at least one transfer went through
        var success = false

        val transfers = offlineTransferDao.getReorderRequests(driverId)
        if (transfers.isEmpty()) {
            return Result.success()
        }
        // Each transfer is handled on its own, so one failed request does not stop the rest from
        // being sent.
        for (transfer in transfers) {
            Timber.i(
                "Transfer stops ${transfer.stopTransferRequest.stops} -> Route:${transfer.routeToTransferTo}"
            )
            val result = apiCall {
                apiService.value.mergeStops(transfer.routeToTransferTo, transfer.stopTransferRequest)
            }
            when {
                result.isSuccessful -> {
                    Timber.i("Transfer success")
                    success = true
                    offlineTransferDao.delete(transfer)

                    //this represents removal of the stops from the route, as such, we should
                    //effectively remove them from the routes stop list
                    for (stops in transfer.stopTransferRequest.stops) {
                        stopsDao.deleteStopById(stops.toLong())
                    }

                    eventBus.value.post(ScreenState.Empty())
                }
                // A not-found error is treated as unrecoverable, so the record is deleted and
                // never retried, but success stays false.
                TransferErrors.isNotFound(result.error) -> {
                    Timber.e("Stop transfer bad or not found")
                    offlineTransferDao.delete(transfer)
                }
                else -> {
                    Timber.e("Failed to transfer stops")
                }
            }
        }
        // With three transfers where one succeeds and two fail, this returns success. If every
        // transfer hits not-found, the queue ends up empty yet the result is failure.
        return if (success) {
            Result.success()
        } else {
            Result.failure()
        }
    }
}
