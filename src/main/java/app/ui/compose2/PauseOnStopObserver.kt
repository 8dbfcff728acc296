/*
 * Pauses the given player when the observed lifecycle reaches onStop; with a null player the
 * callback does nothing.
 */
package app.ui.compose2

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class PauseOnStopObserver(
    val player: androidx.media3.common.Player?
) : DefaultLifecycleObserver {
    override fun onStop(owner: LifecycleOwner) {
        player?.pause()
    }
}
