/*
 * Maps lifecycle ON_START and ON_STOP to foregrounded and backgrounded states sent on the store's
 * channel, then stamps the session start or end time. All other events are ignored.
 */
package app.manager

import androidx.lifecycle.Lifecycle
import java.time.OffsetDateTime

class StateChangeJob(val event: Lifecycle.Event, val store: SessionStore) {
    suspend fun invokeSuspend() {
        when (this.event) {
            Lifecycle.Event.ON_START -> {
                store.boundsChannel.send(SessionStore.SessionState.FOREGROUNDED)
                store.sessionStart = OffsetDateTime.now()
            }
            Lifecycle.Event.ON_STOP -> {
                store.boundsChannel.send(SessionStore.SessionState.BACKGROUNDED)
                store.sessionEnd = OffsetDateTime.now()
            }
            else -> { }
        }
    }
}
