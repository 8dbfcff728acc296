/*
 * Wraps a manifest row in a full-width clickable Surface whose colour and elevation reflect
 * selection, and hands all content to ManifestRowContent. A click reports the stop's id, and the
 * remaining callbacks and the reorder state are forwarded unchanged.
 */
package app.manifest

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.LocalAppTheme
import app.ui.StopDisplay
import com.talsatro.base.api.models.manifest.ManifestColumn
import org.burnoutcrew.reorderable.ReorderableState

@Composable
fun ManifestRowSurface(
    isSelected: Boolean,
    stop: StopDisplay,
    isSelectionMode: Boolean,
    isDraggable: Boolean,
    isEditable: Boolean,
    columns: SnapshotStateList<ManifestColumn>,
    onClick: (Long) -> Unit,
    onMoveUp: (Long) -> Unit,
    onMoveDown: (Long) -> Unit,
    onDelete: (Long) -> Unit,
    onColumnChange: (Long, ManifestColumn) -> Unit,
    reorderableState: ReorderableState<*>
) {
    // Elevation animates between 1.dp and 16.dp, so a row that becomes selected rises smoothly
    // instead of jumping.
    val elevation by animateDpAsState(
        targetValue = if (isSelected) 16.dp else 1.dp,
        label = "Elevation"
    )

    // Colour is chosen in this order: the isSelected parameter gives highlight, then
    // stop.isSelected gives the selection colour, then a changed manifest sequence gives highlight
    // again, and otherwise the theme surface is used. For example, a stop whose parameter is false
    // but whose own flag is true shows the selection colour. The 8.dp bottom padding separates
    // consecutive rows.
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 8.dp)
            .clickable { onClick(stop.stopId) },
        color =
            if(isSelected) LocalAppTheme.current.highlight
            else if (stop.isSelected) LocalAppTheme.current.selection
            else if (stop.isManifestSeqChanged) {LocalAppTheme.current.highlight}
            else LocalAppTheme.current.materialColors.surface,
            elevation = elevation,
    ) {
        // The isSelected parameter is not passed down, because the content reads selection from
        // stop.isSelected instead.
        ManifestRowContent(
            isSelectionMode = isSelectionMode,
            isDraggable = isDraggable,
            stop = stop,
            columns = columns,
            isEditable = isEditable,
            onMoveUp = onMoveUp,
            onMoveDown = onMoveDown,
            onDelete = onDelete,
            onColumnChange = onColumnChange,
            reorderableState = reorderableState
        )
    }
}
