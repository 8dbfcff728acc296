package location

import app.dao.GeofenceResult
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Its state flow feeds GeofenceTriggerJob, which waits for a non-empty result list.
 */
class GeofenceState {
    /**
     * Each batch of new fixes; no replay and one buffered batch, the oldest dropped first.
     */
    val state = MutableSharedFlow<List<GeofenceResult>>(0, 1, BufferOverflow.DROP_OLDEST)

    /**
     * tryEmit never suspends; with no subscribers the batch is lost.
     */
    fun send(locations: List<GeofenceResult>) {
        state.tryEmit(locations)
    }
}
