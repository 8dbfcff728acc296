/*
 * Holds everything one stop card needs and passes it unchanged to StopCard on each composable
 * invoke, so a configured card can be passed around and composed later. Because columns is a
 * SnapshotStateList, edits made to it elsewhere show up whenever StopCard reads it.
 */
package app.manifest

import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.ui.compose2.StopDisplay
import com.talsatro.base.api.models.manifest.ManifestColumn

class ReorderableListRenderer(
    private val stopItem: StopDisplay,
    private val columns: SnapshotStateList<ManifestColumn>,
    private val showHeader: Boolean,
    private val showFooter: Boolean,
    private val reorderableState: mb.p_2,
    private val highlighted: Boolean,
    private val selected: Boolean,
    private val onClick: (Long) -> Unit,
    private val onLongClick: (Long) -> Unit,
    private val onSwipe: (Long) -> Unit,
    private val onScanPressed: (Long) -> Unit,
    private val onShowFieldDetailsClick: (Long, ManifestColumn) -> Unit
) {
    @Composable
    operator fun invoke() {
        StopCard(
            stopItem, columns, showHeader, showFooter, reorderableState,
            highlighted, selected, onClick, onLongClick, onSwipe, onScanPressed, onShowFieldDetailsClick
        )
    }
}
