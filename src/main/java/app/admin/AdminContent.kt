package app.admin

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.DrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState
import app.drawer2.DrawerBodyContent
import app.drawer2.DrawerInfoState
import app.ui.compose2.AppTheme
import kotlinx.coroutines.launch

/**
 * The manager drawer: the header with the manager's name and the switch chip ([onSwitchMode]),
 * then the admin menu for the current destination. Choosing an option runs [onMenuItemSelected]
 * and closes the drawer. In the app's theme, as SharedHelper.DrawerScreen lays out a drawer.
 */
@Composable
fun AdminContent(
    adminState: DrawerInfoState,
    navController: NavHostController,
    drawerState: DrawerState,
    contentPadding: PaddingValues,
    uiState: AdminViewModel.MenuState,
    onSwitchMode: () -> Unit,
    onMenuItemSelected: () -> Unit,
) {
    val scope = rememberCoroutineScope()
    val entry by navController.currentBackStackEntryAsState()
    AppTheme(false) {
        DrawerBodyContent(contentPadding, adminState, onSwitchMode) {
            AdminDrawerContent(
                route = entry?.destination?.route,
                drawerState = uiState,
                onOverview = onMenuItemSelected,
                navBuilder = navController,
                onClose = { scope.launch { drawerState.close() } },
            )
        }
    }
}
