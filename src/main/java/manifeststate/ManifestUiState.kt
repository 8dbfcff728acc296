package manifeststate

import androidx.compose.runtime.snapshots.SnapshotStateList
import app.manifest.ManifestViewModel
import app.ui.compose2.StopDisplay
import app.ui.events.ScrollToTop
import com.talsatro.base.api.models.manifest.ManifestColumn

/**
 * What the manifest table (app.manifest.renderTable) draws: the stops, the chosen columns, the sort,
 * whether rows are being reordered, and whether a stop can be delivered from its row (POD on).
 */
data class ManifestUiState(
    val manifestItems: SnapshotStateList<StopDisplay>,
    val columnItems: SnapshotStateList<ManifestColumn>,
    val sortState: ManifestViewModel.SortState,
    val selection: Selection,
    val isReordering: Boolean,
    val canDeliver: Boolean,
    val scrollToTop: ScrollToTop,
) {
    data class Selection(val isActive: Boolean)
}
