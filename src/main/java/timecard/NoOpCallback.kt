package timecard

import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult

// Nothing to undo when the resume effect ends.
class NoOpCallback : LifecyclePauseOrDisposeEffectResult {
    /**
     * Empty body. EffectActionLambda kind 0 returns one of these on each run.
     */
    override fun runPauseOrOnDisposeEffect() {
    }
}
