package app.drawer

import androidx.compose.material.DrawerState
import app.ui.compose2.closeDrawer
import kotlinx.coroutines.CoroutineScope

/**
 * Delegates to closeDrawer with the stored drawer state and coroutine scope.
 */
class ScopedLaunchAction(private val state: DrawerState, private val coroutineScope: CoroutineScope) : () -> Unit {
    override fun invoke() {
        closeDrawer(state, coroutineScope)
    }
}
