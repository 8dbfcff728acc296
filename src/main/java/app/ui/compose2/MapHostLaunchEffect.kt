package app.ui.compose2

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.media3.common.Player
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * While the host is composed, reports the player's position and duration (ms) to [listener] once a
 * second during playback; the lesson uses it to tell when the video has been watched. Stops when the
 * effect leaves composition.
 */
class MapHostLaunchEffect(
    private val scope: CoroutineScope,
    private val player: Player,
    private val listener: (Any?, Any?) -> Any?,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(effectScope: DisposableEffectScope): DisposableEffectResult {
        // The player may only be read on the main thread.
        val job = scope.launch(Dispatchers.Main) {
            while (isActive) {
                if (player.isPlaying) {
                    listener(player.currentPosition, player.duration)
                }
                delay(1000)
            }
        }
        return effectScope.onDispose { job.cancel() }
    }
}
