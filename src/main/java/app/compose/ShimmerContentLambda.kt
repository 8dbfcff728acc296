/*
 * Calls ShimmerContent again with the captured state, shimmer instance, modifier and defaults, on
 * the composer it is given and with flags derived from a fixed constant through
 * updateChangedFlags.
 */
package app.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.shimmer.ShimmerInstance

// Recomposition entry point for ShimmerContent
class ShimmerContentLambda(
    val state: DashboardViewModel.State,
    val shimmerInstance: ShimmerInstance,
    val modifier: Modifier,
    changed: Int,
    val defaults: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        ShimmerContent(state, shimmerInstance, modifier, composer, updateChangedFlags(65), defaults)
    }
}
