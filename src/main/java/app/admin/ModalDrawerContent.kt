/*
 * Renders AdminContent, passing the drawer, navigation and menu state straight through. It adds
 * two click handlers built as function references that call switchMode and menuItemSelected on the
 * given view model.
 */
package app.admin

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable

class ModalDrawerContent(
    val viewModel: AdminViewModel,
    val adminState: app.drawer2.DrawerInfoState,
    val navController: androidx.navigation.NavHostController,
    val drawerState: androidx.compose.material.DrawerState,
    val contentPadding: PaddingValues,
    val uiState: AdminViewModel.MenuState
) {
    @Composable
    operator fun invoke() {
        AdminContent(
            adminState,
            navController,
            drawerState,
            contentPadding,
            uiState,
            SwitchToDriverAction(0, viewModel, AdminViewModel::class.java, "switchMode", "switchMode()V", 0)::invoke,
            MenuItemSelectedRef(0, viewModel, AdminViewModel::class.java, "menuItemSelected", "menuItemSelected()V", 0)::invoke
        )
    }
}
