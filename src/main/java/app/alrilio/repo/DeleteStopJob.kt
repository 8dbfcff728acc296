/*
 * Deletes a stop locally before calling the server, so it is gone from the local store whatever
 * the outcome. On failure, the stop is flagged, queued as an offline action and a sync is
 * scheduled.
 */
package app.alrilio.repo

import app.api2.apiCall
import com.talsatro.base.api.models.OfflineStopAction
import com.talsatro.base.api.models.Stop

internal class DeleteStopJob(private val repo: AlriLioRepo, private val stop: Stop) {

    suspend fun run() {
        repo.stopsDao.delete(stop)
        repo.showSyncMessage(false)
        val deleteStopResponse = apiCall {
            repo.api.deleteStop(stop.id)
        }

        if (!deleteStopResponse.isSuccessful) {
            repo.reportStopFailure("offline_manager_added_edited_stop", deleteStopResponse, stop)
            // The flag is set before the insert, so the queued copy carries it.
            stop.shouldDelete = true
            repo.stopActionDao.insert(OfflineStopAction(repo.settings.driverId, stop.id, stop))
            repo.settings2.scheduleSyncStops()
        }
    }
}
