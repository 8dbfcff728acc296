package app.ui.compose2

import androidx.compose.runtime.DisposableEffectResult
import androidx.media3.exoplayer.ExoPlayer

/** Releases the player when its effect is disposed (ReleasableDisposable kind 0). */
class PlayerRelease(val target: ExoPlayer) : DisposableEffectResult {

    override fun dispose() {
        target.release()
    }
}
