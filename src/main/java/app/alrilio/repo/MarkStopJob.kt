package app.alrilio.repo

import app.logging.Logger2
import app.api2.apiCallDefaults
import com.talsatro.base.api.models.DriverEventType
import com.talsatro.base.api.models.OfflineStopAction
import com.talsatro.base.api.models.Stop
import com.talsatro.base.api.models.extractChangesAsMap

class MarkStopJob(
        private val repo: AlriLioRepo,
        private var stop: Stop,
        private val attempted: Boolean,
        private val delivered: Boolean,
        private val override: Boolean? = null) {

    suspend fun run() {
       // The cached stop is read before the insert below overwrites it. It is needed both for the
       // diff and as originalStop in a queued action.
       val dbStop = repo.stopsDao.getStop(stop.id)

       // A stop missing locally ends the job before anything is logged, saved or sent.
       if (dbStop == null) {
           Logger2.warn("Stop not found on database")
           return
       }

       repo.log.logEvent(DriverEventType.STOP_COMPLETED)

       // This needs 2 versions of the stop in this case. One simulating
       // the actual API stop that this function was called with. 
       // And the other cached version on the db.
       val changes = extractChangesAsMap(stop, dbStop)
       Logger2.info("markStop(${stop.id}, attempted:$attempted, delivered:$delivered, override:$override) -> changes:$changes")


       repo.stopsDao.insert(stop)
       // Delivered takes priority over attempted. Only when neither is set are the extracted field
       // changes sent as an update.
       val response = when {
               delivered -> apiCallDefaults(1) { repo.service.markStopDelivered(stop.id, override) }
               attempted -> apiCallDefaults(1) { repo.service.markStopAttempted(stop.id, override) }
               else -> apiCallDefaults(1) { repo.service.updateStop(stop.id, repo.stopMapper.toUpdateBody(changes)) }
           }
       if (response.isSuccessful) {
           return
       }
       if (delivered) {
           repo.reportStopFailure("offline_manager_added_delivered_stop", response, stop)
       } else if (attempted) {
           repo.reportStopFailure("offline_manager_added_attempted_delivery_stop", response, stop)
       } else {
           repo.reportStopFailure("offline_manager_added_edited_stop", response, stop)
       }
       // The action keeps both the new stop and the earlier cached copy, so offline sync has the
       // changes available when it retries.
       val action = OfflineStopAction(ownerId = repo.settings.ownerId, stopId = stop.id, stop = stop, originalStop = dbStop)
       repo.stopActionDao.insert(action)
       repo.offlineSyncManager.requestSync()
    }
}
