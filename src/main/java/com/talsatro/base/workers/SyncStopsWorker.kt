/*
 * Uploads the stop edits that were queued while offline for the current driver, then clears them
 * from the local queue. Each queued action becomes a delete, add or partial-update API call,
 * chosen by its stop's flags, and actions are sent one at a time in the order the DAO returns
 * them. A successful add stores the stop under the server id, queues one package request per
 * tracking number and selects the new stop in the route controller. Processed actions are deleted
 * from the queue, and the ids they touched are posted on the event bus once the loop finishes. A
 * non-retryable error ends the run with failure and leaves the current and later actions queued.
 */
package com.talsatro.base.workers

import analytics.AnalyticsEvent
import analytics.CompositeAnalyticsTracker
import android.content.Context
import androidx.core.os.bundleOf
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.ScreenState
import app.api2.apiCall
import app.support3.EventBus
import app.support3.StopMapper
import app.manager.RouteController
import com.talsatro.base.api.TalsaTroApiService
import com.talsatro.base.api.models.OfflineStopAction
import com.talsatro.base.api.models.OfflineStopActionDao
import com.talsatro.base.api.models.StopsDao
import com.talsatro.base.api.models.extractChangesAsMap
import com.talsatro.base.api.models.packages.AddStopPackageOffline
import com.talsatro.base.api.models.packages.AddStopPackageRequest
import com.talsatro.base.config.CoroutineConfig
import errors.shouldRetry
import kotlinx.coroutines.withContext
import local.DriverDVIRLocalSource
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.repo.UserRepository
import timber.log.Timber

class SyncStopsWorker(
    context: Context,
    params: WorkerParameters,
) :
    CoroutineWorker(context, params), KoinComponent {

    /**
     * Koin resolves these dependencies lazily on first access, so they must be registered before
     * doWork runs.
     */
    private val apiService: TalsaTroApiService by inject()
    private val coroutineConfig: CoroutineConfig by inject()
    private val alriLioConfig: UserRepository by inject()
    private val offlineStopActionDao: OfflineStopActionDao by inject()
    private val stopsDao: StopsDao by inject()
    private val stopChangeMapper: StopMapper by inject()
    private val analytics: CompositeAnalyticsTracker by inject()
    private val addStopPackageQueue: DriverDVIRLocalSource by inject()
    private val stopCache: RouteController by inject()
    private val eventBus: EventBus by inject()

    /**
     * DAO and network calls run on the injected IO dispatcher, not on the worker's default
     * context.
     */
    override suspend fun doWork(): Result = withContext(coroutineConfig.ioDispatcher) {

        // Get all offline stops that need to be synced
        val offlineStops = offlineStopActionDao.getOfflineActions(alriLioConfig.driverId)
        Timber.d("Need to sync item(s):${offlineStops.size}")

        // Early return if there is nothing to sync
        if (offlineStops.isEmpty()) {
            return@withContext Result.success()
        }

        // These lists only feed the counts in the analytics event; the sync loop below walks
        // offlineStops directly, in its original order.
        val stopsToDelete = arrayListOf<OfflineStopAction>()
        val stopsToUpdate = arrayListOf<OfflineStopAction>()

        offlineStops.forEach{
            // The flag is compared with true, so a null value counts as an update.
            if (it.stop.shouldDelete == true) {
                stopsToDelete.add(it)
            }
            else {
                stopsToUpdate.add(it)
            }
        }

        analytics.logEvent(
            AnalyticsEvent(
                bundleOf(
                    "total_to_update" to stopsToUpdate.size,
                    "total_to_delete" to stopsToDelete.size
                ),
                "offline_manager_sending_data"
            )
        )

        // A set, so an id touched by several actions is reported once; actions on ids 5, 5 and 7
        // yield [5, 7].
        val alriLioIds = mutableSetOf<Long>()

        for (offlineStop in offlineStops) {
            Timber.i(
                "Syncing stop id: ${offlineStop.stopId}" +
                    "|shouldDelete:${offlineStop.stop.shouldDelete}"
            )

            Timber.i(
                "Should add stop = " +
                    "${offlineStop.stop.isAddedStop}"
            )

            // Deletion is checked first, so a stop flagged both for deletion and as added is only
            // deleted.
            val apiResponse = if (offlineStop.stop.shouldDelete == true) {
                apiCall { apiService.deleteStop(offlineStop.stopId) }
            }
            else if(offlineStop.stop.isAddedStop){
                val changes = offlineStop.stop.extractChangesAsMap(null)

                val addStopResponse = apiCall {
                    apiService.addStop(stopChangeMapper.toRequestBody(changes))
                }

                if (addStopResponse.isSuccessful){
                    Timber.d("Stop Added = ${addStopResponse.data}")
                    // If the server returns no body, nothing is stored locally, yet the action
                    // still counts as synced and is deleted below.
                    addStopResponse.data?.let {
                        // Package requests need the server-assigned id, so they are queued only
                        // after the add succeeds; two tracking numbers give two queued requests.
                        offlineStop.stop.packageTrackingNumbers.forEach {  trackingNumber ->
                            addStopPackageQueue.enqueue(AddStopPackageOffline(
                                request = AddStopPackageRequest(
                                    stopId = it.id,
                                    trackingId = trackingNumber
                                ),
                                driverId = alriLioConfig.driverId,
                                alriLioId = it.alriLioId
                            ))
                        }
                        stopsDao.insert(
                            offlineStop.stop.copy(id = it.id) // store the stop under the id returned by the server
                        )

                        // update stop cache to be aware of new stop
                        stopCache.selectRoute(it.id)
                    }
                }
                addStopResponse
            }
            else {
                val oldStop = offlineStop.oldStop
                // Changed fields are computed against the saved previous stop, so only the edits
                // are sent.
                if (oldStop != null) {
                    val changes = offlineStop.stop.extractChangesAsMap(oldStop)

                    Timber.d("Offline changes to ${offlineStop.stopId} -> $changes")
                    apiCall {
                        apiService.updateStop(offlineStop.stopId, stopChangeMapper.toRequestBody(changes))
                    }
                }
                else {
                    // With no previous snapshot no diff can be built, so the action is dropped
                    // unsent and its id is not reported.
                    offlineStopActionDao.delete(offlineStop)
                    Timber.w("Previously saved stop was not provided in order to send only the changed values")
                    continue
                }
            }

            // Only a non-retryable error stops the loop; returning failure here leaves this action
            // and every later one in the DAO.
            if(!apiResponse.isSuccessful){
                val exception = apiResponse.error?.exception
                Timber.e(
                    exception,
                    "Stop $offlineStop failed to sync-> ${apiResponse.error}"
                )

                analytics.logNamedEvent("offline_manager_batch_failure")
                if (!apiResponse.error.shouldRetry())
                    return@withContext Result.failure()

            }

            // The id is recorded before the flag check, so deletes, adds and updates all appear in
            // the final event.
            alriLioIds.add(offlineStop.stop.alriLioId)

            if (offlineStop.stop.shouldDelete == true){
                analytics.logNamedEvent("offline_manager_batch_deleted_stop")
                // A successful server delete also removes the local stop row.
                stopsDao.delete(offlineStop.stop)

            } else {
                analytics.logNamedEvent("offline_manager_batch_updated_stop")
            }

            // The action is removed last, so anything that throws earlier leaves it queued for the
            // next run.
            offlineStopActionDao.delete(offlineStop)
        }

        // Posted only when the loop completes; the list is empty if every action was dropped for
        // lacking an old stop.
        eventBus.post(ScreenState.Loaded(alriLioIds.toList()))
        analytics.logNamedEvent("offline_manager_sending_data_complete")
        Timber.d("Syncing stops offline Complete")

        return@withContext Result.success()
    }


}
