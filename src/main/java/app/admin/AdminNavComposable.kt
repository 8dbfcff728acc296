package app.admin

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.navigation.AdminNavigationCallback

/**
 * Destination content for the admin screen; the animation scope and back stack entry are not read.
 */
class AdminNavComposable(
        private val viewModel: AdminViewModel,
        private val navController: NavHostController,
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
        @Composable
        override fun invoke(
                composable: AnimatedContentScope,
                backStackEntry: NavBackStackEntry,
                composer: Composer,
                changed: Int
        ) {
                // Navigation from the screen goes through a callback that wraps navController.
                AdminScreen(viewModel, AdminNavigationCallback(navController))
        }
}
