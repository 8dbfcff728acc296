package app.drawer

import androidx.compose.foundation.layout.Box
import androidx.compose.material.DrawerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.navigation.NavHostController
import app.mainviewmodel.MainViewModel
import ui.search.UiActionLambda2
import kotlinx.coroutines.CoroutineScope
import navigation.mydrive.MyDriveNavigation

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
            MyDriveNavigation.NavGraph(navController, viewModel, UiActionLambda2(1, state, scope))
            StickyNotifications(viewModel)
        }
    }
}
