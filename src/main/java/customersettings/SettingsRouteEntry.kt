/*
 * Provides the navigation route entry that opens the customer settings screen with a view model
 * supplied by Koin.
 */
package customersettings

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.route.menu.StopSortActions
import org.koin.androidx.compose.koinViewModel

class SettingsRouteEntry(private val viewModel: StopSortActions) {
    @Composable
    operator fun invoke(navEntry: AnimatedContentScope, arguments: NavBackStackEntry) {
        run {
            val settingsViewModel: CustomerSettingsViewModel = koinViewModel()

            // The injected StopSortActions serves as the screen's actions callback.
            CustomerSettingsScreen(settingsViewModel, viewModel)
        }
    }
}
