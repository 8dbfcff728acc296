/*
 * Runs as a WorkManager coroutine job that replays the current driver's queued offline objects on
 * the IO dispatcher. Each stored object is routed by its integer type to a sync strategy, and
 * objects of unknown type are deleted without being synced. A successful or ignorable result
 * deletes the row. Any other error keeps the row and marks the run for retry, except authorization
 * and forbidden errors, which end the job with failure at once. After the loop the queue is read
 * again, so rows added during the run also trigger a retry.
 */
package com.talsatro.base.offline

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.api.FailedAuthorizationError
import app.api.ForbiddenRequestError
import app.repo.UserRepository
import analytics.CompositeAnalyticsTracker
import com.talsatro.base.api.models.offline.OfflineSyncObjectDao
import com.talsatro.base.config.CoroutineConfig
import app.support3.StopMapper
import app.logging.Logger2 as Logger
import kotlinx.coroutines.withContext
import errors.TransferErrors
import offline.strategies.AddPackageSyncStrategy
import offline.strategies.DvirSubmitSyncStrategy
import offline.strategies.OfflineSyncStrategy
import offline.strategies.PreferenceSyncStrategy
import offline.strategies.TrainingSubmitStrategy
import org.koin.core.component.KoinComponent

class OfflineSyncWorker(appContext: Context, workerParams: WorkerParameters) :
    CoroutineWorker(appContext, workerParams), KoinComponent {

    /**
     * Dependencies are resolved lazily from Koin on first use, so the Koin graph must be started
     * before doWork runs.
     */
    private val config by lazy { getKoin().get<CoroutineConfig>() }
    private val settings by lazy { getKoin().get<UserRepository>() }
    private val dao by lazy { getKoin().get<OfflineSyncObjectDao>() }
    private val analytics by lazy { getKoin().get<CompositeAnalyticsTracker>() }

    override suspend fun doWork(): Result {
        return withContext(config.ioDispatcher) {
            var hasError = false

            val objectsToSync = dao.getOfflineSyncObjects(settings.driverId)
            Logger.info("OfflineSync -> starting with ${objectsToSync.size} to sync")

            for (item in objectsToSync) {
                getKoin().get<StopMapper>()
                // Pick the sync strategy by the object's type
                val handler: OfflineSyncStrategy? = when (item.type) {
                    1 -> DvirSubmitSyncStrategy(item)
                    2 -> PreferenceSyncStrategy(item)
                    3 -> AddPackageSyncStrategy(item)
                    4 -> TrainingSubmitStrategy(item)
                    else -> null
                }
                // Rows with an unrecognized type are removed so they are not fetched again and do
                // not force a retry on every later run.
                if (handler == null) {
                    Logger.warn("OfflineSync -> Skipping sync no strategy for ${item.type}")
                    dao.delete(item)
                    continue
                }

                val result = handler.syncObject()
                if (!result.isSuccessful) {
                    val error = result.error
                    // Ignorable errors fall through to the success path, so the row is deleted
                    // just like a synced one.
                    if (!TransferErrors.isIgnorable(error)) {
                        // An authorization failure stops the whole batch with failure rather than
                        // retry, and the rows not yet processed stay queued.
                        when (error) {
                            is FailedAuthorizationError,
                            is ForbiddenRequestError -> return@withContext Result.failure()
                            else -> {
                                hasError = true
                                analytics.logNamedEvent("offline_sync_api_error")
                                Logger.warn("OfflineSync -> failure for type -> ${item.type}")
                                continue
                            }
                        }
                    }
                }
                Logger.debug("OfflineSync -> success for type -> ${item.type}")
                dao.delete(item)
            }

            val hasMoreToSync = dao.getOfflineSyncObjects(settings.driverId).isNotEmpty()
            // For example, one failed item out of three leaves one row in the queue and returns
            // retry.
            if (hasError || hasMoreToSync) {
                Logger.debug("OfflineSync -> retrying due to (hasError:$hasError || hasMoreToSync:$hasMoreToSync)")
                Result.retry()
            } else {
                Result.success()
            }
        }
    }
}
