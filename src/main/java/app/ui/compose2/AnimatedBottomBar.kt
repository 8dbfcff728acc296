package app.ui.compose2

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.R
import app.ui.stops.SelectionState
import app.ui.stops.StopSelectionHandler

/**
 * The selection bar under a route's stop list (StopHandlerContent draws it for a [state] and its
 * [handler]): before a selection it offers to start one; while one is under way, select all (or
 * deselect when every stop is selected), transfer, delete and leave the selection.
 */
@Composable
fun AnimatedBottomBar(state: SelectionState, handler: StopSelectionHandler) {
    Surface(Modifier.fillMaxWidth()) {
        AnimatedContent(targetState = state.selectionStarted, label = "Selection bar") { started ->
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.CenterVertically
            ) {
                if (!started) {
                    TextButton(onClick = handler::enterSelectionMode) { Text("Select") }
                } else {
                    if (state.allSelected) {
                        TextButton(onClick = handler::deselectPressed) { Text(stringResource(R.string.action_deselect)) }
                    } else {
                        TextButton(onClick = handler::selectAllPressed) { Text(stringResource(R.string.select_all)) }
                    }
                    TextButton(onClick = handler::transferPressed) { Text(stringResource(R.string.action_transfer)) }
                    TextButton(onClick = handler::deletePressed) { Text(stringResource(R.string.action_delete)) }
                    TextButton(onClick = handler::exitSelectionMode) { Text(stringResource(R.string.action_cancel)) }
                }
            }
        }
    }
}
