/*
 * Hosts the manager navigation graph in a box and gives it two ways to open the side drawer. One
 * comes from events on the view model's drawer delegate, and the other is a callback handed to the
 * nav host.
 */
package app.admin

import androidx.compose.foundation.layout.Box
import androidx.compose.material.DrawerState
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import navigation.ManagerNavHost
import app.ui.compose2.ViewModelEventEffect

@Composable
internal fun SettingsBodyContent(
    navController: NavHostController,
    state: AdminViewModel,
    drawerState: DrawerState,
    scope: CoroutineScope,
) {
    // The screens' own menu buttons (the annotations map) ask through the view model.
    ViewModelEventEffect(state.drawerDelegate) { drawerState.open() }
    Box {
        ManagerNavHost(navController, state) {
            // DrawerState.open suspends while it animates, so the plain callback starts it in the
            // caller's coroutine scope.
            scope.launch { drawerState.open() }
        }
    }
}
