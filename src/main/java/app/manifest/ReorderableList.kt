/*
 * Adds one StopListItem per stop in items to a LazyListScope. Every row gets the same view state,
 * reorder state, columns and callbacks.
 */
package app.manifest

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.ui.compose2.StopDisplay
import com.talsatro.base.api.models.manifest.ManifestColumn

class ReorderableList(
    private val items: SnapshotStateList<StopDisplay>,
    private val viewState: ManifestViewModel.ManifestUiState,
    private val reorderState: mb.l_2,
    private val columns: SnapshotStateList<ManifestColumn>,
    private val onClick: (Long) -> Unit,
    private val onLongClick: (Long) -> Unit,
    private val onSwipe: (Long) -> Unit,
    private val onScanPressed: (Long) -> Unit,
    private val onShowFieldDetailsClick: (Long, ManifestColumn) -> Unit
) : Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        // Keys rows by stopId, so each row keeps its remembered state when stops move. Lazy list
        // keys must be unique, so two stops sharing a stopId would fail.
        scope.items(items, key = { it.stopId }) { stop ->
            StopListItem(
                stop, viewState, reorderState, columns,
                onClick, onLongClick, onSwipe, onScanPressed, onShowFieldDetailsClick
            )
        }
    }
}
