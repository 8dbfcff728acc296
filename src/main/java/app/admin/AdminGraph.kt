package app.admin

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.navigation
import managermap.managerMapDestination

/**
 * The "admin" graph as far as its screens are built: the overview, route details, messaging and
 * settings, and the annotations map ([adminAnnotationsDestination]).
 */
fun NavGraphBuilder.adminGraph(drawerActions: AdminViewModel, onOverview: () -> Unit, navController: NavHostController) {
    // Nested graph under "admin"; navigating to "admin" opens "overview".
    navigation(startDestination = "overview", route = "admin") {
        adminOverviewDestination(drawerActions, onOverview, navController)
        adminRouteDetailsDestination(drawerActions, navController)
        adminMessagingDestinations(onOverview, navController)
        adminSettingsDestination(onOverview)
        adminAnnotationsDestination(drawerActions)
        managerMapDestination(drawerActions, navController)
    }
}
