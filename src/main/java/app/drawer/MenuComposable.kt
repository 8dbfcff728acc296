/*
 * Wraps the drawer menu as a callable composable object. The constructor captures the menu state,
 * the drawer info, the nav controller, the drawer state, the padding and four callbacks. invoke
 * hands all of them, in that order, to MenuDialog.
 */
package app.drawer

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.DrawerState
import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import app.drawer2.DrawerInfoState
import app.mainviewmodel.MainViewModel.MenuState
import app.managers.RequiredTaskManager

class MenuComposable(
    val menuState: MenuState,
    private val scope: DrawerInfoState,
    private val preferences: NavController,
    private val state: DrawerState,
    private val static: PaddingValues,
    private val onSelect: (RequiredTaskManager.Task) -> Unit,
    private val onClose: () -> Unit,
    private val onAction: () -> Unit, private val onSettings: () -> Unit,
    changed: Int
) {

    @Composable
    operator fun invoke() {
        // The three trailing callbacks share the type () -> Unit, so swapping two of them still
        // compiles but sends clicks to the wrong handler; keep this order aligned with
        // MenuDialog's parameters.
        MenuDialog(
            menuState,
            scope,
            preferences,
            state,
            static,
            onSelect,
            onClose,
            onAction,
            onSettings
        )
    }
}
