/*
 * Handles each session status: BACKGROUNDED calls onBackgroundDenied, FOREGROUNDED reads the
 * system memory info and emits its lowMemory flag, and other statuses do nothing.
 */
package app.maps

import timber.log.Timber
import android.app.ActivityManager
import android.content.Context
import app.manager.SessionStore.SessionState as Status
import kotlinx.coroutines.flow.FlowCollector

// Reports background state and, when foregrounded, whether the device is low on memory
class MemoryWatcher(private val owner : MapHandler2) : FlowCollector<Status> {
    override suspend fun emit(value: Status) {
        if (value == Status.BACKGROUNDED) {
            Timber.e("User does not have bg location access enabled")
            owner.onBackgroundDenied()
        }
        if (value == Status.FOREGROUNDED) {
            val mi = ActivityManager.MemoryInfo()
            val activityManager =
                owner.context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            // getMemoryInfo fills mi in place, so lowMemory is only meaningful after this call.
            activityManager.getMemoryInfo(mi)
            if (mi.lowMemory) {
                Timber.w("Low memory triggered. Removing navigation lines arrows and subzones")
            }
            // Emits false as well as true, so each return to the foreground publishes the current
            // memory state.
            owner.lowMemorySink.emit(
                mi.lowMemory
            )
        }
    }
}
