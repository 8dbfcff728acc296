/*
 * Navigation destination content for the admin screen: renders AdminScreen with the injected
 * AdminViewModel, a navigation callback wrapping the controller, and a route-detail view model.
 */
package app.admin

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.navigation.AdminNavigationCallback
import org.koin.androidx.compose.koinViewModel

class AdminNavComposable(
        private val viewModel: AdminViewModel,
        private val navController: NavHostController,
) {
        @Composable
        operator fun invoke(
                composable: AnimatedContentScope,
                backStackEntry: NavBackStackEntry,
        ) {
                // koinViewModel resolves the view model from the current ViewModelStoreOwner, so
                // recompositions reuse one AdminRouteDetailViewModel instead of creating new ones.
                AdminScreen(viewModel, AdminNavigationCallback(navController), koinViewModel<AdminRouteDetailViewModel>())
        }
}
