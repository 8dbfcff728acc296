package app.compose

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import app.mainviewmodel.MainViewModel

/**
 * Route definition for DashboardScreen.
 */
class ComposableRoute(
    private val mainViewModel: MainViewModel,
    private val onBack: () -> Unit,
    private val sheetContent: () -> Unit,
    private val borderModifier: Function<*>
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {

    /**
     * The scope, back stack entry and incoming flags are ignored. The dashboard is always
     * recomposed with fixed flags 8.
     */
    override fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
        composer: Composer,
        flags: Int
    ) {
        // Direct call to the Dashboard screen with ViewModel and UI config
        DashboardScreen(
            mainViewModel,
            onBack,
            sheetContent,
            borderModifier,
            composer,
            8
        )
    }
}
