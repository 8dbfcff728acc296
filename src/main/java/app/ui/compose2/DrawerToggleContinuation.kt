/*
 * Opens or closes the drawer in a coroutine on the given scope, closing it when open.
 */
package app.ui.compose2

import androidx.compose.material3.DrawerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun DrawerState.toggle(scope: CoroutineScope) {
    scope.launch {
        if (isOpen) close() else open()
    }
}
