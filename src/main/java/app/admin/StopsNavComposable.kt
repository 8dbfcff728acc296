package app.admin

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.messaging.MessagingRoute
import app.stops.StopSelectionLambda

/**
 * Destination content that shows MessagingRoute.
 */
class StopsNavComposable(
        private val viewModel: SettingsClickAction,
        private val navController: NavHostController,
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
        @Composable
        override fun invoke(
                composable: AnimatedContentScope,
                backStackEntry: NavBackStackEntry,
                composer: Composer,
                changed: Int
        ) {
                // Stop selection is handled through StopSelectionLambda, which holds navController
                // so the route never touches the controller directly.
                MessagingRoute(viewModel, StopSelectionLambda(navController))
        }
}
