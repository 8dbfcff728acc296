/*
 * Holds a menu item's id, its switches and callbacks, and passes them to DropdownMenuContent with
 * a fixed flag value.
 */
package app.ui.compose2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.updateChangedFlags

class MenuItemContent(private val itemId: Int, private val enabled: Boolean, private val hideMenu: () -> Unit, private val visible: Boolean, private val onClick: () -> Unit, changed: Int, private val defaultMask: Int) {
    @Composable
    fun Content() {
        DropdownMenuContent(itemId, enabled, hideMenu, visible, onClick, updateChangedFlags(385), defaultMask)
    }
}
