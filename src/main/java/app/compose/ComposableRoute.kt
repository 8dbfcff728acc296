package app.compose

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.mainviewmodel.MainViewModel

/**
 * Route definition for DashboardScreen.
 */
class ComposableRoute(
    private val mainViewModel: MainViewModel,
    private val onBack: () -> Unit,
    private val sheetContent: () -> Unit,
    private val borderModifier: (Long) -> Unit
) {

    /**
     * The scope and back stack entry are ignored.
     */
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        // Direct call to the Dashboard screen with ViewModel and UI config
        DashboardScreen(
            mainViewModel,
            onBack,
            sheetContent,
            borderModifier
        )
    }
}
