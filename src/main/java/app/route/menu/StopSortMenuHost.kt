package app.route.menu

import androidx.compose.runtime.Composable
import app.ui2.showSortMenu

/**
 * Hosts the stop sort menu for [sortHandler].
 */
@Composable
internal fun StopSortMenuHost(sortHandler: StopSortMenuHandler, visible: Boolean) {
    // Visibility is passed straight through, and this composable keeps no state of its own.
    showSortMenu(sortHandler, visible)
}
