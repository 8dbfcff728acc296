package app.ui.compose2

import androidx.compose.material.DrawerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The navigation drawer's toggle (SettingsClickAction kind 0): opens a closed drawer, closes an open one. */
object DrawerActions {
    fun toggle(drawerState: DrawerState, scope: CoroutineScope) {
        // open()/close() suspend during the animation, so they run in the given scope.
        scope.launch { if (drawerState.isOpen) drawerState.close() else drawerState.open() }
    }
}
