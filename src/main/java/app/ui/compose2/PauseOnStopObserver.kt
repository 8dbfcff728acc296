package app.ui.compose2

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class PauseOnStopObserver(
    val player: h5.p_2
) : DefaultLifecycleObserver {
    /**
     * Only onStop is overridden, so the player is paused on every stop and never resumed here.
     */
    override fun onStop(owner: LifecycleOwner) {
        player.pause()
    }
}
