/*
 * Uploads a stored offline stop reorder for the driver's current route, with the driver and route
 * ids coming from the base worker. Only the first queued reorder whose route id matches is sent.
 * The queue is cleared once the server accepts or rejects it.
 */
package com.talsatro.base.workers

import timber.log.Timber
import android.content.Context
import androidx.work.WorkerParameters
import app.ScreenState
import com.talsatro.base.api.models.OfflineReorderDao
import errors.isBadRequest
import app.api2.apiCall
import org.koin.core.component.inject

class SyncReorderWorker(context: Context, params: WorkerParameters) : AbsRouteWorker(context, params) {

    /**
     * A null route id skips the queue and fails at once.
     */
    override suspend fun syncRoute(driverId: Long, alriLioId: Long?): Result = alriLioId?.let {
        Timber.d("Attempting to sync reorder of route $it")
        val reorders = offlineReorderDao.value.getReorderRequests(driverId)
        reorders
            .find { offlineReorder -> offlineReorder.alriLioId == alriLioId }
            ?.let { reorder ->
                val response = apiCall { apiService.value.sendManualSequence(reorder.alriLioId, reorder.request) }
                if (response.isSuccessful) {
                    Timber.d("Success offline reorder")
                    // The whole list fetched for this driver is deleted, not only the entry that
                    // was sent.
                    offlineReorderDao.value.delete(reorders)
                    eventBus.value.post(ScreenState.Loaded(listOf(alriLioId)))
                    return Result.success()
                } else if (response.error.isBadRequest()) {
                    // delete the reorder, so don't try again
                    Timber.w("Bad transfer request -> deleting")
                    offlineReorderDao.value.delete(reorders)
                } else {
                    Timber.w("Failed sync reorder")
                }
            }

        // This is reached when nothing matched, the request was rejected, or it failed.
        // WorkManager does not retry a failure result.
        Result.failure()
    } ?: run {
        Timber.w("Driver does not have route id in DAO")
        Result.failure()
    }

    private val offlineReorderDao: Lazy<OfflineReorderDao> = inject()
}
