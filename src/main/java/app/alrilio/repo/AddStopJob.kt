/*
 * Adds one stop on the server and mirrors the result locally. The stop's changes are sent as a
 * request body built by the repo's tracker. On success, each package tracking number becomes an
 * offline add-package action in the proof source queue, and the stop is stored under the server's
 * id before that route is selected. On failure, the stop and an offline action are saved and a
 * stop sync is scheduled.
 */
package app.alrilio.repo

import app.api2.apiCall
import timber.log.Timber
import com.talsatro.base.api.models.OfflineStopAction
import com.talsatro.base.api.models.Stop
import com.talsatro.base.api.models.extractChangesAsMap
import com.talsatro.base.api.models.packages.AddStopPackageOffline
import com.talsatro.base.api.models.packages.AddStopPackageRequest

internal class AddStopJob(private val alriLioRepo: AlriLioRepo, private val stop: Stop) {

    suspend fun run() {
        Timber.d("Adding stop -> $stop")
        alriLioRepo.showSyncMessage(true)
        val changeMap = stop.extractChangesAsMap(null)
        val response = apiCall {
            alriLioRepo.api.addStop(alriLioRepo.tracker.toRequestBody(changeMap))
        }

        if (response.isSuccessful) {
            val addedStop = response.data
            Timber.d("Stop Added = $addedStop")
            // A successful response with no stop in it queues nothing, stores nothing and selects
            // no route.
            addedStop?.let { newStop ->
                val stopId = newStop.id
                stop.packageTrackingNumbers.forEach {
                    Timber.d("Adding package to offline queue $it")
                    val action =
                        AddStopPackageOffline(
                            AddStopPackageRequest(stopId, it),
                            alriLioRepo.settings.driverId,
                            stop.alriLioId
                        )
                    alriLioRepo.proofSource.enqueue(action)
                }

                // The stored copy takes the server id, and the original stop object keeps its old
                // id.
                alriLioRepo.stopsDao.insert(stop.copy(id = stopId))
                alriLioRepo.api2.selectRoute(stopId)
            }
        } else {
            //We try again next time
            alriLioRepo.stopsDao.insert(stop)
            // The action is keyed by the driver and the stop's local id, and it carries the whole
            // stop so it can be replayed later.
            alriLioRepo.stopActionDao.insert(OfflineStopAction(alriLioRepo.settings.driverId, stop.id, stop))
            alriLioRepo.settings2.scheduleSyncStops()
        }
    }
}
