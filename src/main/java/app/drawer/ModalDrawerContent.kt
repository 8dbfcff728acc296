/*
 * Renders the drawer menu inside a ModalDrawer. Each composition reads the current MenuState and
 * passes it to MenuDialog together with the drawer info, nav controller, drawer state and padding.
 * It also passes four handler objects that all act on the same MainViewModel.
 */
package app.drawer

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.DrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import app.drawer2.DrawerInfoState
import app.mainviewmodel.MainViewModel

class ModalDrawerContent(private val scope: DrawerInfoState, private val navController: NavHostController, private val state: DrawerState, private val padding: PaddingValues, private val viewModel: MainViewModel, private val menuStateFlow: State<MainViewModel.MenuState>) {
    @Composable
    operator fun invoke(drawerScope: ColumnScope) {
        // Reading value during composition subscribes this scope, so a new menu state recomposes
        // the menu.
        val currentState = menuStateFlow.value
        // The handlers are rebuilt on every recomposition; their positions are the
        // restricted-access, menu-pressed, location-required and user-mode-switch callbacks.
        MenuDialog(currentState, scope, navController, state, padding, RestrictedAccessHandler(viewModel), MenuItemPressedHandler(viewModel), ShowLocationRequiredHandler(viewModel), SwitchUserModeHandler(viewModel))
    }
}
