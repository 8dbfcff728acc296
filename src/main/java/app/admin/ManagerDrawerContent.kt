package app.admin

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.DrawerState
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import app.drawer2.DrawerInfoState
import app.resources.DrawerViewModel

/**
 * The manager drawer (ModalDrawerContent): the header from the drawer view model's loaded
 * [DrawerInfoState], with its switch chip, and the admin menu options for the current destination.
 * Until the driver and customer load, the header shows only the app info.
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
    val info = drawerViewModel.loadingState.value as? DrawerInfoState
        ?: DrawerInfoState("", "", "", drawerViewModel.appConfig.appInfo)
    ModalDrawerContent(viewState, info, navController, drawerState, paddingValues, menuState).invoke()
}
