/*
 * Calls StateActions with the captured state, the location, progress and optimize callbacks and
 * hasKey, on the supplied composer with flags from updateChangedFlags(1).
 */
package app.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

// Recomposition entry point for StateActions
class StateActionsLambda(
    val state: DashboardViewModel.State,
    val onLocation: () -> Unit,
    val onProgress: () -> Unit,
    val onOptimize: () -> Unit,
    val hasKey: Boolean,
    changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        StateActions(state, onLocation, onProgress, onOptimize, hasKey, composer, updateChangedFlags(1))
    }
}
