package app.admin

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable

/**
 * The "overview" destination of the admin graph: the manager's first screen, the routes list.
 */
fun NavGraphBuilder.adminOverviewDestination(drawerActions: AdminViewModel, onOverview: () -> Unit, navController: NavHostController) {
    composable("overview") { DriverRouteComposable(drawerActions, onOverview, navController)(this, it) }
}
