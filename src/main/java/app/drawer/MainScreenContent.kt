package app.drawer

import androidx.compose.foundation.layout.Box
import androidx.compose.material.DrawerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.navigation.NavHostController
import app.mainviewmodel.MainViewModel
import kotlinx.coroutines.CoroutineScope
import app.nav.MyDriveNavigation
import kotlinx.coroutines.launch

/**
 * Composable that lays out the main screen content inside the scaffold.
 * Displays the navigation host and a sticky notification bar at the bottom.
 * @param navController The navigation controller used to navigate between screens.
 * @param viewModel The view model managing app screen logic and sticky notifications.
 */
class MainScreenContent(private val navController: NavHostController, private val viewModel: MainViewModel, private val state: DrawerState, private val scope: CoroutineScope) {
    @Composable
    operator fun invoke() {
        // Children stack in declaration order, so the sticky notifications draw over the nav
        // graph, aligned bottom center.
        Box(contentAlignment = Alignment.BottomCenter) {
            // The drawer state and coroutine scope are handed on with the graph.
            MyDriveNavigation.NavGraph(navController, viewModel) { scope.launch { state.open() } }
            StickyNotifications(viewModel)
        }
    }
}
