package app.animation

/**
 * A value that moves from [start] to [target] over [durationMillis], driven frame by frame
 * (EffectLambda asks it for the value at each frame's time since the first frame).
 */
class FrameAnimator(val start: Float, val target: Float, val durationMillis: Long) {

    /** The value [elapsedMillis] after leaving [from]; it stays at [target] once the time is up. */
    fun valueAt(from: Float, elapsedMillis: Long): Float {
        if (durationMillis <= 0L || elapsedMillis >= durationMillis) return target
        val fraction = elapsedMillis.coerceAtLeast(0L).toFloat() / durationMillis
        return from + (target - from) * fraction
    }
}
