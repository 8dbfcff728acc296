/*
 * Adapts the inspections screen to a navigation destination, ignoring the scope and back-stack
 * entry it is invoked with.
 */
package app.inspection

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.mainviewmodel.MainViewModel

class InspectionsRoute(
    private val onBack: MainViewModel,
    private val onNavigate: () -> Unit,
) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope, entry: NavBackStackEntry) {
        // The MainViewModel held as onBack goes in as the first argument.
        InspectionsScreens.showInspectionsScreen(onBack, onNavigate)
    }
}
