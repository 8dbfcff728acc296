package app.alrilio.repo

import app.api2.apiCall
import app.logging.Logger2 as Logger
import com.talsatro.base.api.models.OfflineStopAction
import com.talsatro.base.api.models.Stop
import com.talsatro.base.api.models.extractChangesAsMap
import com.talsatro.base.api.models.packages.AddStopPackageOffline
import com.talsatro.base.api.models.packages.AddStopPackageRequest

internal class AddStopJob(private val alriLioRepo: AlriLioRepo, private val stop: Stop) {

    suspend fun run() {
        Logger.log("Adding stop -> $stop")
        alriLioRepo.showSyncMessage(true)
        // With a null baseline, every field of the stop is sent as a change.
        val changeMap = extractChangesAsMap(stop, null)
        val response = apiCall {
            alriLioRepo.api.addStop(alriLioRepo.tracker.value.toRequestBody(changeMap))
        }

        if (response.isSuccessful) {
            val addedStop = response.data
            Logger.log("Stop Added = $addedStop")
            // A successful response with no body skips everything below: nothing is stored or
            // queued.
            addedStop?.let { newStop ->
                val stopId = newStop.id
                // Each tracking number becomes its own offline action, keyed to the server's new
                // stop id.
                stop.packageTrackingNumbers.forEach {
                    Logger.log("Adding package to offline queue $it")
                    val action =
                        AddStopPackageOffline(
                            AddStopPackageRequest(stopId, it),
                            alriLioRepo.settings().userId,
                            stop.alriLioId
                        )
                    alriLioRepo.proofSource.value.enqueue(action)
                }

                alriLioRepo.stopDao().insert(stop.copy(id = stop.id))
                alriLioRepo.api2.value.selectRoute(stopId)
            }
        } else {
            //We try again next time
            alriLioRepo.stopDao().insert(stop)
            // On failure the whole stop is queued so offline sync can resend it later.
            alriLioRepo.stopActionDao.value.insert(OfflineStopAction(alriLioRepo.settings().userId, stop.id, stop))
            alriLioRepo.offlineSync.trigger()
        }
    }
}
