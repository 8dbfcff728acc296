package app.admin

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

/**
 * The "settings" destination of the admin graph: the manager's settings.
 */
fun NavGraphBuilder.adminSettingsDestination(onOverview: () -> Unit) {
    composable("settings") { HomeNavComposable(onOverview)(this, it) }
}
