package app.admin

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

/**
 * Destination content that shows SettingsScreen; the property named viewModel holds the
 * drawer-open action.
 */
class HomeNavComposable(
        private val viewModel: () -> Unit,
) {
        @Composable
        operator fun invoke(
                composable: AnimatedContentScope,
                backStackEntry: NavBackStackEntry,
        ) {
                SettingsScreen(viewModel)
        }
}
