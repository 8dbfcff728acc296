/*
 * Sends the stops' manual order for the repo's route to the server. If that call is not
 * successful, it saves the order as an offline reorder and schedules SyncReorderWorker to run once
 * the device has a network connection.
 */
package app.alrilio.repo

import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.api2.apiCall
import com.talsatro.base.api.models.OfflineReorder
import com.talsatro.base.api.models.Stop
import com.talsatro.base.api.models.StopOrder
import com.talsatro.base.api.models.StopOrderRequest
import com.talsatro.base.workers.SyncReorderWorker

class SubmitOrderCall(private val repo: AlriLioRepo, private val stops: ArrayList<Stop>) {

    suspend fun run() {
        repo.showSyncMessage(false)
        // The list order is kept, and each entry carries the stop id, its navigationSequence and
        // true.
        val stopOrders = stops.map { StopOrder(it.id, it.navigationSequence, true) }
        val response = apiCall {
            repo.api.sendManualSequence(
                alriLio = repo.routeId,
                stopOrderRequest = StopOrderRequest(stopOrders)
            )
        }
        if (response.isSuccessful) return
        repo.reorderDao.insert(
            OfflineReorder(
                driverId = repo.settings.driverId,
                alriLioId = repo.routeId,
                request = StopOrderRequest(stopOrders)
            )
        )
        // Keep the order offline and sync it once a network connection is available
        val request = OneTimeWorkRequest.Builder(SyncReorderWorker::class.java)
            .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
            .build()
        // With KEEP, a pending sync_reorder job is left in place and this request is dropped,
        // while the reorder row above has already been stored.
        WorkManager.getInstance(repo.context).enqueueUniqueWork("sync_reorder", ExistingWorkPolicy.KEEP, request)
    }
}
