/*
 * Lays out one manifest row, with stop details on the left and an action control in the top-right
 * corner. The control crossfades between a selection check, a drag handle and a menu depending on
 * the current mode. Callbacks and the reorder state pass straight through to whichever control is
 * shown.
 */
package app.manifest

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.StopDisplay
import com.talsatro.base.api.models.manifest.ManifestColumn
import org.burnoutcrew.reorderable.ReorderableState

@Composable
fun ManifestRowContent(
    isSelectionMode: Boolean,
    isDraggable: Boolean,
    stop: StopDisplay,
    columns: SnapshotStateList<ManifestColumn>,
    isEditable: Boolean,
    onMoveUp: (Long) -> Unit,
    onMoveDown: (Long) -> Unit,
    onDelete: (Long) -> Unit,
    onColumnChange: (Long, ManifestColumn) -> Unit,
    reorderableState: ReorderableState<*>
) {
    Box(modifier = Modifier) {
        // The 48.dp end padding leaves room for the action control drawn over the top-right of the
        // Box.
        Column(modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 48.dp, bottom = 16.dp)) {
            StopDrawer(stop, columns)
            StopDrawerColumns(stop, columns)
        }

        // Selection mode takes precedence over dragging. If both flags are true the row shows the
        // check, and only when both are false does it show the menu.
        val state = when {
            isSelectionMode -> RowActionState.SELECTION_CHECK
            isDraggable -> RowActionState.DRAG_HANDLE
            else -> RowActionState.MENU
        }
        // When the mode changes, the old control fades out and the new one fades in over 500 ms.
        Crossfade(
            targetState = state,
            modifier = Modifier.align(Alignment.TopEnd),
            animationSpec = tween(durationMillis = 500),
            label = "Fade selection or menu"
        ) { currentState ->
            when (currentState) {
                RowActionState.SELECTION_CHECK -> SelectionCheck(stop.isSelected)
                RowActionState.DRAG_HANDLE -> DragHandle(reorderableState)
                // Only the menu receives the editing callbacks, so move, delete and column changes
                // are reachable only while neither selection nor drag mode is on.
                RowActionState.MENU -> StopRowMenu(
                    stop,
                    isEditable,
                    onMoveUp,
                    onMoveDown,
                    onDelete,
                    onColumnChange
                )
            }
        }
    }
}
