package app.mydrive

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.compose2.dropdownMenuContent
import com.talsatro.android.R
import com.talsatro.base.api.models.Stop

/**
 * The items of the edit mode's menu (EditStopBody's dropdown) for the stop being edited, by its
 * status as MyDriveManager.updateStopStatus sets it: an open stop (COMPACT: no header) can be
 * marked as the next stop, an attempted one (ALL_ON: compact) delivered, a delivered or attempted
 * one (showHeader) reopened; any stop can be moved to the driver's position. Each item closes the
 * menu after its action.
 */
@Composable
fun EditStopMenuItems(
    status: StopFlags,
    onDismiss: () -> Unit,
    onSetLocationToCurrent: () -> Unit,
    stop: MutableState<Stop?>,
    onMarkAsNext: () -> Unit,
    onMarkDelivered: () -> Unit,
    onReopen: () -> Unit
) {
    val open = stop.value?.isCompleted() == false
    dropdownMenuContent(R.string.edit_stop_mark_as_next, expanded = open && !status.showHeader, hideMenu = onDismiss, onClick = onMarkAsNext)
    dropdownMenuContent(R.string.edit_stop_set_current_location, hideMenu = onDismiss, onClick = onSetLocationToCurrent)
    dropdownMenuContent(R.string.edit_stop_mark_delivered, expanded = status.compact, hideMenu = onDismiss, onClick = onMarkDelivered)
    dropdownMenuContent(R.string.edit_stop_reopen, expanded = status.showHeader, hideMenu = onDismiss, onClick = onReopen)
}

/** The edit mode's header over the map: the title and how to move the stop. */
@Composable
fun EditStopHeader() {
    Column(Modifier.padding(12.dp)) {
        Text(stringResource(R.string.edit_stop_title), style = MaterialTheme.typography.h6)
        Text(stringResource(R.string.edit_stop_header_hint), style = MaterialTheme.typography.body2)
    }
}
