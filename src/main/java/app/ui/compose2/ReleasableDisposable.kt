/*
 * Dispose result whose cleanup depends on kind: 0 disposes a PlayerRelease built for target as an
 * ExoPlayer; any other value sets disposed on target as a ReleasableState.
 */
package app.ui.compose2

import androidx.compose.runtime.DisposableEffectResult
import androidx.media3.exoplayer.ExoPlayer

class ReleasableDisposable(val target: Any, val kind: Int) : DisposableEffectResult {

    override fun dispose() {
        when (kind) {
            0 -> PlayerRelease(target as ExoPlayer).dispose()
            else -> (target as ReleasableState).disposed = true
        }
    }
}
