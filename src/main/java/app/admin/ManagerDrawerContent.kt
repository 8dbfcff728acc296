package app.admin

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material.DrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState
import app.resources.DrawerViewModel
import kotlinx.coroutines.launch

/**
 * The manager drawer: the admin menu options for the current destination. Choosing one closes the
 * drawer.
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
    val scope = rememberCoroutineScope()
    val entry by navController.currentBackStackEntryAsState()
    Column(Modifier.padding(paddingValues)) {
        AdminDrawerContent(
            route = entry?.destination?.route,
            drawerState = menuState,
            // Nothing else runs before the admin menu navigates.
            onOverview = {},
            navBuilder = navController,
            onClose = { scope.launch { drawerState.close() } },
        )
    }
}
