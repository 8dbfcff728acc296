/*
 * Replays a queued training-session completion: it decodes the stored JSON into
 * TrainingModuleOfflineSubmit, posts its submit payload under its session id, and on success logs
 * the module id and records an analytics event.
 */
package offline.strategies

import app.api.ApiResponse
import app.api2.apiCall
import analytics.CompositeAnalyticsTracker
import com.talsatro.base.api.models.offline.OfflineSyncObject
import com.talsatro.base.api.models.training.TrainingModuleOfflineSubmit
import app.logging.Logger2 as Logger
import org.koin.core.component.inject

class TrainingSubmitStrategy(
    syncObject: OfflineSyncObject
) : OfflineSyncStrategy(syncObject) {
    private val analytics: CompositeAnalyticsTracker by inject()

    override suspend fun performSync(): ApiResponse<*> {
        val submit =
            json.moshi().adapter(TrainingModuleOfflineSubmit::class.java).fromJson(syncObject.jsonToSync)!!
        val response = apiCall {
            apiService.completeTrainingSession(
                sessionsId = submit.sessionId,
                submitTraining = submit.trainingModuleSubmit
            )
        }

        // Logging and the analytics event happen only on success; a failed response is returned
        // with no side effects here.
        if (response.isSuccessful) {
            Logger.info("Training module offline submit ${submit.trainingModuleSubmit.moduleId} success")
            analytics.logNamedEvent("training_offline_successfully_uploaded")
        }
        return response
    }
}
