package app.ui.compose2

import androidx.compose.material.DrawerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Closes the navigation drawer (animated) in the given composition scope. */
fun closeDrawer(drawerState: DrawerState, scope: CoroutineScope) {
    scope.launch { drawerState.close() }
}
