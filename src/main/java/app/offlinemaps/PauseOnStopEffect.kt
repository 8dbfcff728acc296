package app.offlinemaps

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.LifecycleOwner
import androidx.media3.common.Player
import app.ui.compose2.LifecycleDisposable
import app.ui.compose2.PauseOnStopObserver

/**
 * Pauses the player whenever the owner stops (ComposeCallback kind 3). The observer is registered
 * here, and the returned disposable receives the same owner and observer. The player may be null.
 */
class PauseOnStopEffect(private val owner: LifecycleOwner, private val player: Player?) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(effectScope: DisposableEffectScope): DisposableEffectResult {
        val observer = PauseOnStopObserver(player)
        owner.lifecycle.addObserver(observer)
        return  LifecycleDisposable( owner,observer)
    }
}
