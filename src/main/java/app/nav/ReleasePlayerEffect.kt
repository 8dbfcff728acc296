/*
 * Adapts a player into a DisposableEffect body whose result is a PlayerRelease built for that
 * player.
 */
package app.nav

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.media3.exoplayer.ExoPlayer
import app.ui.compose2.PlayerRelease

/** Releases the player when its host leaves composition (ScreenCallbacks variant 4). */
class ReleasePlayerEffect(private val target: ExoPlayer) : (DisposableEffectScope) -> DisposableEffectResult {
    /**
     * The effect scope is unused; the result depends only on the player given at construction.
     */
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
                val holder = target
                return PlayerRelease(holder)
    }
}
