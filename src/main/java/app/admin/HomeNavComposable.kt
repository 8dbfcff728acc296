package app.admin

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry

/**
 * Destination content that shows SettingsScreen; the property named viewModel holds a
 * SettingsClickAction.
 */
class HomeNavComposable(
        private val viewModel: SettingsClickAction,
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
        @Composable
        override fun invoke(
                composable: AnimatedContentScope,
                backStackEntry: NavBackStackEntry,
                composer: Composer,
                changed: Int
        ) {
                SettingsScreen(viewModel)
        }
}
