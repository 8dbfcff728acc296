/*
 * Sends a stop merge request for currentAlriLioId to the server; a failed response stores the
 * request offline and schedules a transfer sync, while success deletes the stops locally.
 */
package app.alrilio.repo

import app.api2.apiCall
import com.talsatro.base.api.models.OfflineStopTransfer
import com.talsatro.base.api.models.StopTransferRequest

    suspend fun transferStops(
        currentAlriLioId: Long,
        repo: AlriLioRepo,
        stopIdsToTransfer: List<Long>
    ) {
        repo.showSyncMessage(false)
        // make the call to the server
        val response = apiCall {
            repo.api.mergeStops(
                currentAlriLioId,
                StopTransferRequest(stopIdsToTransfer)
            )
        }

        // On failure the local stops stay stored, and only the saved request, tagged with the
        // driver id, carries the transfer forward.
        when (response.isSuccessful) {
            false -> {
                // queue the transfer for a later sync
                repo.transferDao.insert(
                    OfflineStopTransfer(
                        repo.settings.driverId,
                        currentAlriLioId,
                        StopTransferRequest(stopIdsToTransfer)
                    )
                )
                repo.settings2.scheduleSyncTransfers()
            }
            true -> {
                // local
                stopIdsToTransfer.forEach {
                    repo.stopsDao.deleteStopById(it)
                }
            }
        }


    }
