/*
 * Binds one UI state and four stop-level callbacks, then renders one cell per (column, row) call
 * through renderCell. It reads podEnabled from the bound state on every call, so each cell uses
 * that state's current value.
 */
package app.manifest

import androidx.compose.runtime.Composable
import app.ui.compose2.StopDisplay
import com.talsatro.base.api.models.manifest.ManifestColumn

class ColumnCallbacks(
    private val filterState: ManifestViewModel.ManifestUiState,
    private val onSelected: (Long) -> Unit,
    private val onToggled: (Long) -> Unit,
    private val onRemoved: (Long) -> Unit,
    private val onReordered: (Long, ManifestColumn) -> Unit
) {
    @Composable
    operator fun invoke(column: ManifestColumn, rowItem: StopDisplay) {
        renderCell(
            rowItem, column, filterState.podEnabled,
            onSelected, onToggled, onRemoved, onReordered
        )
    }
}
