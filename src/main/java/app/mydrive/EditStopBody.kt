/*
 * Lays out the edit-stop overlay: a header surface pinned top-center, then a column of app-bar
 * buttons. When showExtra is set, an options button opens a dropdown whose open state lives in the
 * caller's expanded MutableState, so the caller can also read or reset it. The menu items receive
 * the context flags, the selected-stop state and the action callbacks. The column's horizontal
 * side follows alignControlsToStart.
 */
package app.mydrive

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.DropdownMenu
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.compose2.appbarMenu
import com.talsatro.android.R
import com.talsatro.base.api.models.Stop
import app.ui.compose2.alignControlsToStart

@Composable
fun EditStopBody(
    showExtra: Boolean,
    enabled: Boolean,
    onCancel: () -> Unit,
    onSave: () -> Unit,
    onMenuOpen: () -> Unit,
    expanded: MutableState<Boolean>,
    contextState: StopFlags,
    onDelete: () -> Unit,
    menuState: MutableState<Stop?>,
    onPickPhoto: () -> Unit,
    onTimeOff: () -> Unit,
    onRetry: () -> Unit
) {
    Box(modifier = Modifier.fillMaxWidth().padding(start = 8.dp, top = 8.dp, end = 8.dp)) {
        Surface(modifier = Modifier.align(Alignment.TopCenter)) { EditStopHeader() }
    }
    // The 138 dp top padding starts the buttons below the header region, and the column stacks
    // them 8 dp apart.
    Column(
        modifier = Modifier.fillMaxWidth().padding(start = 8.dp, top = 138.dp, end = 8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = if (alignControlsToStart()) Alignment.Start else Alignment.End
    ) {
        if (showExtra) {
            Box(contentAlignment = Alignment.TopEnd) {
                // Remembered with no keys, so one dismiss lambda is reused across recompositions
                // and shared by the menu and its items.
                val onDismiss = remember { { expanded.value = false } }
                // Keyed on onMenuOpen so a new callback rebuilds the lambda; the callback runs
                // before the menu is marked expanded.
                val onOpen = remember(onMenuOpen) { { onMenuOpen(); expanded.value = true } }
                appbarMenu(icon = 2131231247, text = stringResource(R.string.edit_stop_options), onClick = onOpen)
                DropdownMenu(expanded = expanded.value, onDismissRequest = onDismiss) {
                    EditStopMenuItems(contextState, onDismiss, onDelete, menuState, onPickPhoto, onTimeOff, onRetry)
                }
            }
        }
        // EditStopContent passes the add-delivery-spot action as the first button, shown while the
        // header shows (adding a spot hides it), and the map legend as the second, always shown:
        // their icons are the delivery spot's and the legend's (the close and save icons named here
        // before fit neither action).
        if (enabled) appbarMenu(icon = R.drawable.ic_add_delivery_spot, text = stringResource(R.string.edit_stop_add_delivery_spot), onClick = onCancel)
        appbarMenu(icon = R.drawable.outline_info_24, text = stringResource(R.string.edit_stop_map_legend), onClick = onSave)
    }
}
