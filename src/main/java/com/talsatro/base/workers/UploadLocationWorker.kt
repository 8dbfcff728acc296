/*
 * Uploads all of the current driver's unsynced location records in one request on the IO
 * dispatcher. On success it stores copies flagged as synced. On failure it logs an analytics event
 * and fails without changing stored rows.
 */
package com.talsatro.base.workers

import android.content.Context
import analytics.CompositeAnalyticsTracker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.api2.apiCall
import app.dao.LocationDriverDataDao
import app.repo.UserRepository
import com.talsatro.base.api.TalsaTroApiService
import com.talsatro.base.config.CoroutineConfig
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber

internal class UploadLocationWorker(
    context: Context,
    params: WorkerParameters
) : CoroutineWorker(context, params), KoinComponent {

    private val locationRepository by inject<LocationDriverDataDao>()
    private val apiService by inject<TalsaTroApiService>()
    private val coroutineConfig by inject<CoroutineConfig>()
    private val settings by inject<UserRepository>()
    private val analytics by inject<CompositeAnalyticsTracker>()

    override suspend fun doWork(): Result = withContext(coroutineConfig.ioDispatcher) {
        // An empty list returns success without making any network call.
        val locations = locationRepository.getUnsyncedByDriver(settings.driverId)
        return@withContext if (locations.isEmpty()) {
            Timber.i("No locations to upload")
            Result.success()
        } else {
            val resp = apiCall {
                apiService.driverLocations(locations)
            }
            if (resp.isSuccessful) {
                // Copies with synced set to true are passed to insert. The uploaded list itself is
                // left unchanged because copy creates new objects.
                locationRepository.insert(
                    locations
                        .map { it.copy(synced = true) }
                )
                Timber.i("Upload locations ${locations.size} successful")
                Result.success()
            } else {
                analytics.logNamedEvent(
                    "location_manager_send_failure"
                )
                Timber.e("Uploading location ${locations.size} not successful")
                // Returning failure rather than retry means WorkManager will not rerun this work
                // request.
                Result.failure()
            }
        }
    }
}
