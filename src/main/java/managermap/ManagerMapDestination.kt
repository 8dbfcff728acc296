package managermap

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import app.admin.AdminViewModel

/**
 * The "manager_map" destination of the admin graph: the map of all drivers. Its list button
 * goes back to the routes list ([AdminViewModel.onListPressed]).
 */
fun NavGraphBuilder.managerMapDestination(drawerActions: AdminViewModel, navController: NavHostController) {
    composable("manager_map") {
        ManagerMapScreen(drawerActions, navController) {
            drawerActions.onListPressed()
            navController.popBackStack()
        }
    }
}
