/*
 * Destination content for the driver route screen. It renders ManagerContent with view-model
 * callbacks, stop state built from the navigation controller, and the supplied routeState lambda
 * as the view-model state.
 */
package app.admin

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.callbacks.AdminViewModelCallback
import app.routes.StopsState

class DriverRouteComposable(
        private val viewModel: AdminViewModel,
        private val routeState: () -> Unit,
        private val navController: NavHostController,
) {
        @Composable
        operator fun invoke(
                composable: AnimatedContentScope,
                backStackEntry: NavBackStackEntry,
        ) {
                // On a map press, mapPressed runs on the view model before navigation to the
                // manager_map route.
                ManagerContent(
                        viewModel = viewModel,
                        onViewModelAction = AdminViewModelCallback(viewModel),
                        viewModelState = routeState,
                        onStopUiState = StopsState(navController),
                        onMapPressed = { viewModel.mapPressed(); navController.navigate("manager_map") },
                )
        }
}
