/*
 * Registers a nested navigation graph under the route "admin" that opens at "overview". It adds
 * the overview, route details, settings, messaging and annotations destinations, and passes the
 * shared AdminViewModel, onOverview callback and NavHostController to the helpers that take them.
 */
package app.admin

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.navigation

object AdminNavHostBuilder {
    fun source(builder: NavGraphBuilder, drawerActions: AdminViewModel, onOverview: () -> Unit, navController: NavHostController) {
        builder.navigation(startDestination = "overview", route = "admin") {
            adminOverviewDestination(drawerActions, onOverview, navController)
            adminRouteDetailsDestination(drawerActions, navController)
            adminSettingsDestination(onOverview)
            adminMessagingDestinations(onOverview, navController)
            adminAnnotationsDestination(drawerActions)
        }
    }
}
