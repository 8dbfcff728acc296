/*
 * Shows a vertical-dots icon with a dropdown whose open state the caller owns through
 * expandedState, and renders each supplied composable in list order.
 */
package app.manifest

import androidx.compose.foundation.layout.padding
import androidx.compose.material.DropdownMenu
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun MoreActionsMenu(
    expandedState: MutableState<Boolean>,
    menuContent: ArrayList<@Composable () -> Unit>
) {
    // The icon has no click handler here, so opening the menu relies on the caller setting
    // expandedState to true.
    Icon(
        imageVector = Icons.Filled.MoreVert,
        contentDescription = "More Actions",
        modifier = Modifier.padding(4.dp)
    )
    // Dismissing closes the menu only by writing false back to the shared state.
    DropdownMenu(
        expanded = expandedState.value,
        onDismissRequest = { expandedState.value = false }
    ) {
        menuContent.forEach { DropdownItem -> DropdownItem() }
    }
}
