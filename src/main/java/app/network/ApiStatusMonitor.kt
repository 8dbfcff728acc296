package app.network

import timber.log.Timber
import android.os.SystemClock
import app.manager.TimeUtilsKt
import kotlinx.coroutines.flow.MutableStateFlow
import org.koin.core.component.KoinComponent
import java.util.concurrent.CopyOnWriteArrayList

internal class ApiStatusMonitor internal constructor(
    timeUtils: TimeUtilsKt
) : KoinComponent {
    internal val statusFlow = MutableStateFlow(MapSettingsState.OK)
    internal val errorTimestamps = CopyOnWriteArrayList<Long>()

    // Five errors within the window mark the API as failing
    internal fun recordError() {
        val now = SystemClock.elapsedRealtime()
        val timestamps = errorTimestamps
        timestamps.add(now)

        if (timestamps.size < 5) {
            return
        }

        // Dropping the oldest keeps four entries after each fifth error, so the check spans five
        // errors. Example: errors at 0 and 190 s span more than 185 s, so the status stays
        // unchanged. Only clearExpiredErrors sets OK again.
        val oldest = timestamps.removeAt(0)
        oldest?.let {
            val errorWindow = 185_000L
            if (now - oldest > errorWindow) {
                return
            }

            statusFlow.value = MapSettingsState.WITH_ERRORS
        }

        Timber.i("ERROR QUEUE: $timestamps")
    }

    internal fun clearExpiredErrors() {
        val timestamps = errorTimestamps
        // When the latest error is over 30 seconds old, all errors are dropped and the status
        // returns to OK.
        timestamps.lastOrNull()?.let {
            val now = SystemClock.elapsedRealtime()
            if (now - it > 30_000L) {
                timestamps.clear()
                statusFlow.value = MapSettingsState.OK
            }
        }
    }
}
