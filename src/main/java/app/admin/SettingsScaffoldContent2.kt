/*
 * Wraps the manager screens in a modal drawer that holds the manager menu, built from both view
 * models, the nav controller and the selected menu entry. The body is SettingsBodyContent, which
 * shares the same DrawerState and scope, so the menu and the screens drive one drawer.
 */
package app.admin

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.DrawerState
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalDrawer
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import app.resources.DrawerViewModel
import kotlinx.coroutines.CoroutineScope
import app.ui.compose2.DrawerOutline

@Composable
internal fun SettingsScaffoldContent2(
    viewState: AdminViewModel,
    viewModel: DrawerViewModel,
    navController: NavHostController,
    entry: AdminViewModel.MenuState,
    scope: CoroutineScope,
    drawerState: DrawerState,
    paddingValues: PaddingValues,
) {
    // Dims the content behind the open drawer with onSurface at 32% opacity.
    val scrimColor = MaterialTheme.colors.onSurface.copy(alpha = 0.32f)
    // Swipes work only while the drawer is open, so a swipe can close it but opening relies on the
    // explicit open calls in the body.
    val gesturesEnabled = drawerState.isOpen
    val drawerShape = DrawerOutline()
    ModalDrawer(
        drawerContent = {
            ManagerDrawerContent(viewState, viewModel, navController, drawerState, paddingValues, entry)
        },
        drawerState = drawerState,
        gesturesEnabled = gesturesEnabled,
        drawerShape = drawerShape,
        scrimColor = scrimColor,
    ) {
        SettingsBodyContent(navController, viewState, drawerState, scope)
    }
}
