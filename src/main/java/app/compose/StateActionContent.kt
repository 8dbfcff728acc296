/*
 * Calls StatGrid with the captured state and onAction callback, on the supplied composer with
 * flags from updateChangedFlags(1).
 */
package app.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

// Recomposition entry point for StatGrid
class StateActionContent(
    val state: DashboardViewModel.State,
    val onAction: () -> Unit,
    changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        StatGrid(state, onAction, composer, updateChangedFlags(1))
    }
}
