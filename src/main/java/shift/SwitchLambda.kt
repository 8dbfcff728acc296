/*
 * Maps a value to a result by kind. Kind 0 gives a grid span covering the whole line, and kind 1
 * returns the Z property of its argument. Kind 2 always returns true, and every other kind builds
 * the content transition between POD screens.
 */
package shift

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import com.talsatro.android.ui.pod.PODScreen

class SwitchLambda(val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                // Spans the whole line of the grid
                val scope = value as LazyGridItemSpanScope
                return GridItemSpan(scope.maxLineSpan)
            }
            1 -> return (value as f3.v_2).Z
            2 -> return true
            else -> {
                // Transition between the screens of the POD flow
                val scope = value as AnimatedContentTransitionScope<*>
                // With no initial state, or when the initial and target states match, the change
                // runs with no enter or exit animation.
                if (scope.initialState != null && scope.initialState != scope.targetState) {
                    // Leaving the Detail screen slides the new content in from the left, starting
                    // one full width off, with a fade. Any other change fades in over 220 ms after
                    // a 90 ms delay. Both fade the old content out.
                    val transform = if (scope.initialState == PODScreen.Detail::class) {
                        (slideInHorizontally(initialOffsetX = { -it }) + fadeIn()) togetherWith fadeOut()
                    } else {
                        fadeIn(animationSpec = tween(220, 90)) togetherWith fadeOut()
                    }
                    // Clipping is off, so content drawn outside the changing bounds stays visible
                    // while the size animates.
                    return with(scope) { transform using SizeTransform(clip = false) }
                }
                return EnterTransition.None togetherWith ExitTransition.None
            }
        }
    }
}
