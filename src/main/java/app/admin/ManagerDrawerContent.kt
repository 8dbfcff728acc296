package app.admin

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.DrawerState
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import app.drawer2.DrawerInfoState
import app.resources.DrawerViewModel

/**
 * The manager drawer (ModalDrawerContent): the header with the manager's name and the switch chip,
 * then the admin menu options for the current destination. Choosing one closes the drawer.
 */
@Composable
internal fun ManagerDrawerContent(
    viewState: AdminViewModel,
    drawerViewModel: DrawerViewModel,
    navController: NavHostController,
    drawerState: DrawerState,
    paddingValues: PaddingValues,
    menuState: AdminViewModel.MenuState,
) {
    // The header waits for the manager's name and company (the view model's loadingState).
    val info = drawerViewModel.loadingState.value as? DrawerInfoState ?: return
    ModalDrawerContent(viewState, info, navController, drawerState, paddingValues, menuState)()
}
