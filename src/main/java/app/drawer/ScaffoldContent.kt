package app.drawer

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.DrawerState
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalDrawer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import app.drawer2.DrawerInfoState
import app.mainviewmodel.MainViewModel
import app.ui.compose2.DrawerOutline
import kotlinx.coroutines.CoroutineScope

/**
 * Scaffold content that places the main screen inside a modal navigation drawer.
 * Handles the drawer scrim color, drawer state, and navigation actions.
 * @param state Current state of the navigation drawer.
 * @param scope Drawer information passed on to the menu.
 * @param navController Navigation controller for screen navigation.
 * @param viewModel ViewModel holding main state and logic.
 * @param menuStateFlow State holding the current drawer menu state.
 * @param scope2 Scope used to launch coroutines for user interactions.
 */
class ScaffoldContent(
    private val state: DrawerState,
    private val scope: DrawerInfoState,
    private val navController: NavHostController,
    private val viewModel: MainViewModel,
    private val menuStateFlow: State<MainViewModel.MenuState>,
    private val scope2: CoroutineScope
) {

    @Composable
    operator fun invoke(static: PaddingValues) {
        // Scrim is onSurface at 32% opacity; 0.32 × 255 rounds to an alpha of 82 (0x52).
        val surfaceColor = MaterialTheme.colors.onSurface.copy(alpha = 0.32f)
        // Gestures are enabled only while the drawer is open, so a closed drawer cannot be swiped
        // open and opens only from code, which keeps content swipes free.
        ModalDrawer(
            drawerContent = {
                ModalDrawerContent(
                    scope = scope,
                    navController = navController,
                    state = state,
                    padding = static,
                    viewModel = viewModel,
                    menuStateFlow = menuStateFlow
                ).invoke(this)
            },
            drawerState = state,
            gesturesEnabled = state.isOpen,
            drawerShape = DrawerOutline(),
            scrimColor = surfaceColor
        ) {
            // The content receives scope2, the coroutine scope, while the drawer menu gets the
            // DrawerInfoState scope.
            MainScreenContent(navController, viewModel, state, scope2).invoke()
        }
    }
}
