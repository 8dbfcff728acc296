/*
 * Calls one of three composables again with the two captured values: variant 0 calls SectionTitle,
 * 1 calls RouteProgressBar, and any other value calls TimeOffScreen, each on the composer handed
 * in.
 */
package app.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.updateChangedFlags
import androidx.fragment.app.FragmentManager
import app.schedule.TimeOffScreen
import app.timeoff.TimeOffViewModel
import app.ui.compose2.RouteProgressBar
import app.ui.compose2.RouteProgressBarState
import app.ui.compose2.RouteProgressColors

// Recomposition entry point; variant selects which composable is restarted
class SectionLambda(
    changed: Int,
    val first: Any?,
    val second: Any?,
    val variant: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // first and second must match the variant, for example a String and a ComposableLambda for
        // variant 0, or the cast throws ClassCastException; each branch derives its flags from its
        // own constant through updateChangedFlags.
        when (variant) {
            0 -> {
                val title = first as String
                SectionTitle(title, second as ComposableLambda, composer, updateChangedFlags(49))
            }
            1 -> {
                val state = first as RouteProgressBarState
                val flags = updateChangedFlags(1)
                RouteProgressBar(state, second as RouteProgressColors, composer, flags)
            }
            else -> {
                val timeOff = first as TimeOffViewModel
                val flags = updateChangedFlags(73)
                TimeOffScreen(timeOff, second as FragmentManager, composer, flags)
            }
        }
    }
}
