/*
 * Deletes each given stop locally and then on the server. Failed server deletes are queued as
 * offline actions with shouldDelete set, and one sync is scheduled at the end.
 */
package app.alrilio.repo

import app.api2.apiCall
import com.talsatro.base.api.models.OfflineStopAction
import com.talsatro.base.api.models.Stop

class DeleteStopsJob(
        private val repo: AlriLioRepo,
        private val stops: ArrayList<Stop>) {
    suspend fun run() {
        var needsSync = false
        repo.showSyncMessage(false)
        for (s in stops) {
            repo.stopsDao.delete(s)
            val deleteResponse = apiCall { repo.service.deleteStop(s.id) }
            // A null response queues nothing; only a response that came back unsuccessful stores
            // the stop for a later retry.
            if (deleteResponse != null && !deleteResponse.isSuccessful) {
                repo.analytics.logNamedEvent("offline_manager_added_edited_stop")
                s.shouldDelete = true
                repo.stopActionDao.insert(OfflineStopAction(repo.settings.driverId, s.id, s))
                needsSync = true
            }
        }
        if (needsSync) {
            repo.settings2.scheduleSyncStops()
        }
    }

}
