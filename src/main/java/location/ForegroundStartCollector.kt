package location

import kotlinx.coroutines.flow.FlowCollector

class ForegroundStartCollector(
    private val manager: ForegroundLocationManager
) : FlowCollector<Boolean> {

    // Once the service is running, the pending jobs are no longer needed.
    override suspend fun emit(value: Boolean) {
        // False values are ignored. Cancelling a null or finished job does nothing.
        if (value) {
            timber.log.Timber.d("Foreground service started")
            com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().log("Foreground service started")
            manager.serviceJob?.cancel()
            manager.startJob?.cancel()
        }
    }

}
