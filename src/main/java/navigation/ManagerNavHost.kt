package navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import app.admin.adminGraph
import app.admin.AdminViewModel

/**
 * The manager mode's navigation host: the "admin" graph ([adminGraph]), starting on its
 * overview. [openDrawer] is what the screens' menu buttons run.
 */
@Composable
fun ManagerNavHost(navController: NavHostController, viewModel: AdminViewModel, openDrawer: () -> Unit) {
    NavHost(navController = navController, startDestination = "admin") {
        adminGraph(viewModel, openDrawer, navController)
    }
}
