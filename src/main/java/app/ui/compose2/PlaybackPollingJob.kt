package app.ui.compose2

import app.util.CoroutineHelpers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class PlaybackPollingJob(
    val player: h5.p_2,
    val onPosition: (Long, Long) -> Unit
) : suspend (CoroutineScope) -> Unit {

    class PositionReporter(
        val player: h5.p_2,
        val onPosition: (Long, Long) -> Unit
    ) : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) {
            val player: h5.i0_2 = this.player
            // A position is reported only while player.v() is true. Otherwise the tick is skipped
            // and the loop keeps running.
            if (player.v()) {
                onPosition.invoke(player.N(), player.i())
            }
        }
    }

    override suspend fun invoke(scope: CoroutineScope) {
        // Reports the playback position every 500 ms until the job is cancelled
        while (true) {
            // Player reads run through doOnMain on each tick. The delay below is where
            // cancellation ends the loop.
            CoroutineHelpers.doOnMain(PositionReporter(player, onPosition))
            delay(500L)
        }
    }
}
