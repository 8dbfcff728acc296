package app.route.menu

import androidx.compose.runtime.Composable
import app.ui2.MutableStateHolder

/**
 * Hosts the stop sort menu for [sortHandler].
 */
@Composable
internal fun StopSortMenuHost(sortHandler: StopSortMenuHandler, visible: Boolean) {
    // Visibility is passed straight through, and this composable keeps no state of its own.
    MutableStateHolder.showSortMenu(sortHandler, visible)
}
