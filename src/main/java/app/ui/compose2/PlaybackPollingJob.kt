/*
 * Polls an ExoPlayer's position from a coroutine. The outer job loops, handing a PositionReporter
 * to doOnMain and then waiting 500 ms. The reporter forwards currentPosition and duration to
 * onPosition, but only while the player is playing, so a paused player gives no callbacks.
 */
package app.ui.compose2

import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import app.api2.doOnMain
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class PlaybackPollingJob(
    val player: ExoPlayer,
    val onPosition: (Long, Long) -> Unit
) : suspend (CoroutineScope) -> Unit {

    class PositionReporter(
        val player: ExoPlayer,
        val onPosition: (Long, Long) -> Unit
    ) : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) {
            val player: Player = this.player
            if (player.isPlaying) {
                onPosition.invoke(player.currentPosition, player.duration)
            }
        }
    }

    override suspend fun invoke(scope: CoroutineScope) {
        // Reports the playback position every 500 ms until the job is cancelled
        while (true) {
            doOnMain(PositionReporter(player, onPosition))
            // The loop has no exit condition; this cancellable delay is the suspension point where
            // cancellation ends it.
            delay(500L)
        }
    }
}
