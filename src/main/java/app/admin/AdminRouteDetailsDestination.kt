package app.admin

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable

/**
 * The "route_details}" destination of the admin graph: the route chosen on the overview.
 */
fun NavGraphBuilder.adminRouteDetailsDestination(drawerActions: AdminViewModel, navController: NavHostController) {
    composable("route_details}") { AdminNavComposable(drawerActions, navController)(this, it) }
}
